/*
 * Shows a refreshable, pageable list of coupon items for one type and category, and loads it
 * lazily. The first load runs only once the activity is created and the fragment is visible, and
 * only if no load has been made yet. loadData and loadMore choose a presenter call from goodSource
 * and type. Results come back through setListData, which replaces the list, or setMoreListData,
 * which appends to it; both store the wp value that the next loadMore sends back. The fragment
 * registers with ZoneListenerManager so outside code can switch pull-to-refresh on or off, and it
 * unregisters in onDestroy.
 */
package com.belrilin.modules.salelist.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrilin.modules.salelist.model.SaleListRepository;
import com.belrilin.modules.salelist.presenter.SaleListPresenter;
import com.belrilin.modules.salelist.contract.SaleListContract;
import com.belrilin.modules.salelist.view.adapter.SaleTypeListAdapter;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseFragment;
import com.lorridor.fragment.zone.AppBarLayoutOffsetListener;
import com.lorridor.fragment.zone.ZoneListenerManager;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.uicomoponent.appcomponent.CommonRecyclerView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

/**
 * 第二层
 */
public class SaleTypeListFragment extends BaseFragment implements SaleListContract.View, AppBarLayoutOffsetListener {


    private String type;
    private String cid;

    private View rootView;

    private SaleListContract.Presenter presenter;

    /**
     * Null until the first response arrives, so a loadMore before then passes null.
     */
    private String wp;

    //是否初始化
    private boolean isActivityCreated;
    //数据是否加载
    private boolean isDataLoad;
    //fragment 是否可见
    private boolean isVisibleToUser;

    private SaleTypeListAdapter adapter;

    private CommonRecyclerView recyclerView;

    /**
     * onCreate overwrites this default with the argument value. With no arguments it stays "",
     * which matches no switch case, so nothing loads.
     */
    private String goodSource = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            cid = getArguments().getString("cid");
            goodSource = getArguments().getString("goodSource");
        }

        // Must exist before onCreateView, because tryLoadData there may call loadData.
        presenter = new SaleListPresenter(new SaleListRepository(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_type_list, container, false);

            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            // On first creation this usually does nothing, because onActivityCreated comes later
            // and sets isActivityCreated. The load then fires from onActivityCreated or
            // setUserVisibleHint, whichever call completes the three conditions.
            tryLoadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * SaleTypeFragment always passes goodSource "1" here.
     */
    public static SaleTypeListFragment getInstance(String type, String cid, String goodSource) {
        SaleTypeListFragment fragment = new SaleTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("type", type);
        bundle.putString("goodSource", goodSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initReqAction() {

        // Calls loadData directly, skipping the isDataLoad guard, so it can reload a list that is
        // already loaded.
        loadData();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isActivityCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager adapter calls this as pages change, and it can arrive before the view exists;
        // the flag is kept so tryLoadData can check it later.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    private void tryLoadData() {
        // For example, with visible = true and activity created but isDataLoad already true, no
        // request is made.
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            loadData();
            // Set as soon as the request is issued. Later visibility changes never reload; further
            // loads come from refresh, load-more or initReqAction.
            isDataLoad = true;
        }
    }

    @Override
    public void enableViewScroll(boolean enable) {
        // recyclerView is assigned in initView before this fragment registers as a listener, so it
        // is set whenever the manager calls back.
        recyclerView.getRefreshLayout().setEnabled(enable);
    }

    private void initView() {
        // Only types "2" and "4" set a page code; other types leave the app's current page code
        // unchanged.
        if("2".equals(type)){
            XsjApp.getInstance().setPageCode("2_4");
        }else if("4".equals(type)){
            XsjApp.getInstance().setPageCode("2_3");
        }

        adapter = new SaleTypeListAdapter(context, type);
        // goodSource also serves as the adapter's page id.
        adapter.setPageId(goodSource);
        recyclerView = rootView.findViewById(R.id.common_recycle_view);
        // Type "15" gets a rounded inner background with a transparent outer one, matching the
        // transparent background SaleTypeFragment uses for that type.
        if ("15".equals(type)) {
            recyclerView.getRecyclerView().setBackground(ContextCompat.getDrawable(context, R.drawable.r16_f8f8f8));
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
        }
        else{
            recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setOnViewListener(new CommonRecyclerView.OnViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh requests the first page again, and setListData then replaces the
                // items.
                SaleTypeListFragment.this.loadData();
            }

            @Override
            public void onLoadMore() {
                SaleTypeListFragment.this.loadMore();
            }
        });

        recyclerView.setAdapter(adapter);
        // Registered after recyclerView is assigned so that enableViewScroll can use it.
        ZoneListenerManager.getInstance().addListener(this);

    }

    private void loadData() {
        // With goodSource "1", type "2" loads a default list that ignores cid, while other types
        // load by cid and type. "2" and "3" load by type only, and any other value sends no
        // request.
        switch (goodSource){
            case "1":
                if (type.equals("2")) {
                    presenter.loadDefaultList();
                } else {
                    presenter.loadSortedList(cid, type);
                }
                break;
            case "2":
                presenter.loadList(type);
                break;
            case "3":
                presenter.reloadList(type);
                break;
        }

    }

    private void loadMore() {
        // Uses the same branches as loadData, each with its matching load-more call plus the wp
        // value from the last response.
        switch (goodSource) {
            case "1":
                if (type.equals("2")) {
                    presenter.loadMoreList(wp);
                } else {
                    presenter.loadMorePaged(cid,type,wp);
                }
                break;
            case "2":
                presenter.loadMoreSorted(type, wp);
                break;
            case "3":
                presenter.loadMoreFiltered(type, wp);
                break;
        }

    }

    @Override
    public void setLoadError() {
        // Stops the refresh indicator so the user can pull again after a failure.
        hideLoading();
        recyclerView.setRefresh(false);
    }

    @Override
    public void setListData(CouponItemResp result) {
        if (null != result) {
            // Kept so the next loadMore continues from this response.
            wp = result.getWp();
            recyclerView.setRefresh(false);
            adapter.setItems(result.getCouponItems());

            // isEnd tells the adapter that no further pages exist.
            adapter.setNoMore(result.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMoreListData(CouponItemResp result) {
        if (null != result) {
            wp = result.getWp();
            // Appends to the current items instead of replacing them, unlike setListData.
            adapter.addItems(result.getCouponItems());
            adapter.setNoMore(result.isEnd());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so the manager no longer calls enableViewScroll on a destroyed fragment.
        ZoneListenerManager.getInstance().removeListener(this);
        if (null != presenter) {
            presenter.dispose();
        }
    }


}
