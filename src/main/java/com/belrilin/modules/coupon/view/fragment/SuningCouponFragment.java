/*
 * Shows one Suning coupon category, identified by cid, as a paged list with pull-to-refresh and
 * loading of further pages while scrolling. The fragment asks the injected presenter for the first
 * page. The presenter answers through setDataView, which replaces the list, or setMoreDataView,
 * which appends to it. Each answer updates pageCursor and isEnd, which the scroll check and the
 * next loadMore call read. The inflated root view is cached, so initView runs once per instance,
 * while every onCreateView requests the first page again.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.interactor.SuningCouponView;
import com.belrilin.modules.app.presenter.SuningCouponPresent;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.view.adapter.SuningListAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.network.bean.MiddleDetialResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuningCouponFragment extends BaseFragment implements SuningCouponView {

    private Unbinder unbinder;
    @Inject
    SuningCouponPresent present;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_text)
    LinearLayout llEmptyText;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    private SuningListAdapter adapter;

    private LinearLayoutManager llm;
    private boolean isEnd;
    private String pageCursor;

    private boolean isDataLoad;
    private View rootView;
    private String cid;
    private List<MiddleDetialResp> mBannerList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // getString with a default returns the current cid when the key is absent, so a value
            // set by getInstance is kept; after the system recreates the fragment, the arguments
            // bundle is the only source of cid.
            cid = getArguments().getString("cid", cid);
        }
    }


    /**
     * cid is also kept in arguments, so a fragment the system recreates keeps it. The banner list
     * is a plain field and exists only on the instance built here.
     */
    public static SuningCouponFragment getInstance(String cid, List<MiddleDetialResp> bannerList) {
        SuningCouponFragment couponFragment = new SuningCouponFragment();
        couponFragment.cid = cid;
        couponFragment.mBannerList = bannerList;
        Bundle args = new Bundle();
        args.putString("cid", cid);
        couponFragment.setArguments(args);
        return couponFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and setView run on every view creation, so the presenter reports back to this
        // instance.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
        // A view can have only one parent, so a cached root view is detached from its previous
        // container before it is returned again; otherwise adding it to the new container would
        // throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_suning, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // This runs on both branches, so each view creation requests the first page.
        loadData();
        return rootView;
    }

    private void initView() {
        llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page when close to the end of the list
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // pull to refresh only when the list is scrolled to the very top
                if (adapter != null) {
                    // A top child at Y 0 means the first row sits exactly at the top edge; if the
                    // first row is partly scrolled away, the pull scrolls the list instead of
                    // refreshing.
                    if (llm != null && llm.findFirstVisibleItemPosition() == 0 && llm.getChildCount() > 0 && llm.getChildAt(0).getY() == 0)
                        return true;
                    else
                        return false;
                } else {
                    // Before initView creates the adapter, refresh is always allowed.
                    return true;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        // The adapter is created once and reused; later pages change its items instead of
        // replacing it.
        adapter = new SuningListAdapter(context, mBannerList, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onReceiveData(Object data) {
    }

    private void loadData() {
        // Each call restarts from the first page of the category, whatever pageCursor holds.
        present.loadData(cid, true);
    }


    private void loadMore() {
        // pageCursor is the wp value of the last page received and stays null until the first page
        // arrives.
        present.loadMore(pageCursor, cid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        present.unsubscribe();
        EventBus.getDefault().unregister(this);


    }


    @Override
    public void setCategoryAndBanners(SuningCategoryEntity entity) {
    }

    @Override
    public void setDataView(SuningListEntity entity) {
        // Refresh is completed before any check, so the pull header closes even when the entity or
        // its list is null.
        ptrClassicFrameLayout.refreshComplete();
        if (entity != null && entity.getList() != null) {
            // An empty list still replaces the adapter's items, which clears the old rows while
            // the empty-state view is shown.
            if (entity.getList().size() <= 0) {
                llEmptyText.setVisibility(View.VISIBLE);
            } else {
                llEmptyText.setVisibility(View.GONE);
            }
            pageCursor = entity.getWp();
            isEnd = entity.isEnd();
            adapter.setSuningItems(entity.getList());
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMoreDataView(SuningListEntity entity) {
        if (entity != null && entity.getList() != null) {
            pageCursor = entity.getWp();
            isEnd = entity.isEnd();
            // Unlike setDataView, an empty page here leaves the empty-state view unchanged and
            // only adds nothing to the list.
            adapter.appendSuningItems(entity.getList());
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setShareInfo(ZoneShareEntity entity) {
    }

    @Override
    public void setCouponLink(SuningCouponLinkEntity entity) {
    }

}
