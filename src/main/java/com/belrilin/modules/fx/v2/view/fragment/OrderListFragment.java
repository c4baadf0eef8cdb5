/*
 * Displays a paged order list and forwards refresh, paging and query changes to an
 * OrderListPresenter, which answers through setOrderList and setMoreOrderList. A first-page load
 * removes the "wp" key from the params map, and a load-more puts back the wp value from the last
 * response, so wp works as the paging cursor. The isZiying flag comes from the arguments or
 * setZiying and goes to both the presenter and the adapter, while isWeiquan only reaches the
 * adapter.
 */
package com.belrilin.modules.fx.v2.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrilin.modules.fx.v2.model.OrderListModelImpl;
import com.belrilin.modules.fx.v2.presenter.OrderListPresenter;
import com.belrilin.modules.fx.v2.contract.OrderListContract;
import com.belrilin.modules.fx.v2.view.adapter.OrderListAdapter;
import com.lorridor.R;
import com.lorridor.base.BaseFragment;
import com.lorridor.network.bean.FxOrderList;
import com.lorridor.uicomoponent.appcomponent.CommonRecyclerView;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

import java.util.Map;

/**
 * Description: 团队页——订单列表
 **/
public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    private OrderListContract.Presenter presenter;
    private View rootView;
    private CommonRecyclerView recyclerView;
    private OrderListAdapter adapter;
    private Map<String, String> params;
    private boolean isZiying;
    private boolean isWeiquan;
    /**
     * Paging cursor from the latest response, sent back as the "wp" param on load-more.
     */
    private String wp;
    private LinearLayout llEmpty;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist when built through getInstance; otherwise isZiying stays false until
        // setZiying is called.
        if (null != getArguments()) {
            isZiying = getArguments().getBoolean("isZiying");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and presenter are made once and reused; later calls detach the old root from
        // its previous parent, because Android refuses to attach a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fx_fragment_order_list, container, false);
            presenter = new OrderListPresenter(new OrderListModelImpl(), this);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public static OrderListFragment getInstance(boolean isZiying) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isZiying", isZiying);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.common_recycle_view);
        llEmpty = rootView.findViewById(R.id.ll_order_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderListAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnViewListener(new CommonRecyclerView.OnViewListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    public void setZiying(boolean ziying) {
        isZiying = ziying;
    }

    /**
     * Replaces the query and reloads page one at once; it must run after onCreateView, since
     * loadData uses the presenter made there, and the map is kept by reference and edited with the
     * "wp" key.
     */
    public void setParams(Map<String, String> params, boolean isWeiquan) {
        this.params = params;
        this.isWeiquan = isWeiquan;
        loadData();
    }

    private void loadData() {
        if (null != params) {
            params.remove("wp");
        }
        // Null params are passed to the presenter as they are.
        presenter.loadOrderList(params, isZiying);
    }

    private void loadMore() {
        if (null != params) {
            params.put("wp", wp);
        }
        presenter.loadMoreOrderList(params, isZiying);
    }

    @Override
    public void setOrderList(FxOrderList list) {
        // The refresh indicator stops before the data is checked, so it stops even on a null or
        // empty result.
        recyclerView.setRefresh(false);
        if (null != list) {
            if (null != list.getList() && list.getList().size() != 0) {
                llEmpty.setVisibility(View.GONE);
                wp = list.getWp();
                adapter.setWeiquan(isWeiquan);
                adapter.setZiying(isZiying);
                // isEnd tells the adapter whether more pages remain to load.
                adapter.setNoMore(list.isEnd());
                adapter.setOrders(list.getList());
                adapter.notifyDataSetChanged();
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setMoreOrderList(FxOrderList list) {
        // The new page is appended and the cursor moves forward; a null result changes nothing.
        if (null != list) {
            wp = list.getWp();
            adapter.setNoMore(list.isEnd());
            adapter.appendOrders(list.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.dispose();
        }
    }

    @Override
    protected void initReqAction() {
        // The BaseFragment request hook starts with a first-page load.
        loadData();
    }
}
