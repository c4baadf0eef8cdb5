/*
 * Shows the goods list for one category id in a pull-to-refresh list with scroll paging, built on
 * BaseListFragment. getInstance stores cid, onCreate injects and binds the presenter, and initView
 * styles the empty view, installs the refresh and scroll handlers and loads the first page. The
 * presenter answers through setTopList, which fills the adapter and sets isEnd, and addTopList,
 * which appends a page and takes isEnd and wp from the response. onDestroy releases the presenter.
 */
package com.belrilin.modules.zy.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.coupon.view.fragment.BaseListFragment;
import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.interactor.ZyTopListView;
import com.belrilin.modules.zy.presenter.TopListPresenter;
import com.belrilin.modules.zy.view.adapter.ZyTopListAdapter;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

public class ZyTopListFragment extends BaseListFragment implements ZyTopListView {

    @Inject
    TopListPresenter present;
    private ZyTopListAdapter adapter;

    /**
     * Category id sent with both first-page and next-page requests.
     */
    private String cid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
            // The scroll listener only pages while isEnd is false, so setting it here means no
            // next page is requested before data arrives.
            isEnd = true;
        }
    }

    public static ZyTopListFragment getInstance(String cid) {
        ZyTopListFragment zyTopListFragment = new ZyTopListFragment();
        zyTopListFragment.cid = cid;
        return zyTopListFragment;
    }

    @Override
    public void setTopList(TopListEntity topListEntity) {
        // An empty or null result shows the empty view and leaves the current adapter in place.
        // refreshComplete is called on both paths.
        if (topListEntity != null && topListEntity.getList() != null && topListEntity.getList().size() >= 1) {
            llempty.setVisibility(View.GONE);
            // The adapter is created once and reused; each refresh sets its items from the new
            // list.
            if (adapter == null) {
                adapter = new ZyTopListAdapter(context);
            }
            adapter.setItems(topListEntity.getList());
            // isEnd is set true whatever the response holds; only addTopList takes the value from
            // the response.
            isEnd = true;
            wp = topListEntity.getWp();
            adapter.setEnd(isEnd);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ptrFrameLayout.refreshComplete();
        } else {
            llempty.setVisibility(View.VISIBLE);
            showEmpty();
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void addTopList(TopListEntity topListEntity) {
        // Empty or null pages are ignored, leaving isEnd and wp unchanged. The adapter exists here
        // because loadMore runs only when it is non-null.
        if (topListEntity != null && topListEntity.getList() != null && topListEntity.getList().size() >= 1) {
            adapter.appendItems(topListEntity.getList());
            isEnd = topListEntity.isEnd();
            wp = topListEntity.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the literal empty texts set in initView with string resources and sets the text
     * colour from a colour resource.
     */
    private void showEmpty() {
        tvEmpty.setText(getString(R.string.sorry_no_find_about_goods));
        tvEmpty.setTextColor(ContextCompat.getColor(context, R.color.color_141414));
        tvSubEmpty.setVisibility(View.VISIBLE);
        tvSubEmpty.setText(getString(R.string.to_see_another));
    }

    @Override
    protected void initView() {
        super.initView();
        // rlMain may be null, so it is only recoloured when present.
        if (rlMain != null) {
            rlMain.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        }
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Same rule as the other list screens: refresh is allowed before any adapter
                // exists, or when the first child sits exactly at the top.
                return adapter == null || (llm.findFirstVisibleItemPosition() == 0 && llm.getChildCount() > 0 && llm.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 20 items this loads the next page once position 18 or 19 is visible,
                // provided isEnd is false and more than two items exist.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        ivEmpty.setImageResource(R.drawable.empty_error);
        llempty.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        tvEmpty.setText("抱歉，没有相关商品");
        tvSubEmpty.setVisibility(View.VISIBLE);
        tvSubEmpty.setText("去看看其他吧");
        // The first page is requested at the end of initView, after the handlers and the empty
        // view are ready.
        loadData();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        if (present != null) {
            present.loadTopList(cid, ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CATEGORY_GOODSLIST));
        }
    }

    /**
     * Sends cid with the wp cursor from the last response so the next request continues after the
     * last page received.
     */
    private void loadMore() {
        if (present != null) {
            present.loadMoreTopList(cid, wp, ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_CATEGORY_GOODSLIST));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.release();
        }
    }
}
