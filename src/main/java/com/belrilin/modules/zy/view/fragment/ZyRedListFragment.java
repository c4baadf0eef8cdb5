/*
 * Shows a list of red packets in a pull-to-refresh list built on BaseListFragment. getInstance
 * stores three filter strings, onCreate injects the presenter and binds this view to it, and
 * initView installs the refresh handler and starts the first load. loadData sends the filters to
 * the presenter, which answers through setZyRedList; that method builds a new adapter from the
 * whole list and sets isEnd, and setZyRedMoreList does nothing. onDestroy releases the presenter
 * and stops the adapter's timers.
 */
package com.belrilin.modules.zy.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.coupon.view.fragment.BaseListFragment;
import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.belrilin.modules.zy.interactor.ZyRedListView;
import com.belrilin.modules.zy.presenter.RedListPresenter;
import com.belrilin.modules.zy.view.adapter.ZyAllRedpackAdapter;
import com.lorridor.common.network.request.ApiUrls;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import javax.inject.Inject;

/**
 * 红包列表页面
 *
 */

public class ZyRedListFragment extends BaseListFragment implements ZyRedListView {

    @Inject
    RedListPresenter present;
    private ZyAllRedpackAdapter adapter;

    /**
     * The three filters are set only by getInstance and are sent unchanged in every loadData call.
     */
    private String isValid;
    private String activityId;
    private String formType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and setView run only when the host supplies a ViewComponent; otherwise present
        // stays null and loadData sends nothing.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setView(this);
        }
    }

    public static ZyRedListFragment getInstance(String isValid, String activityId, String formType) {
        ZyRedListFragment redListFragment = new ZyRedListFragment();
        redListFragment.isValid = isValid;
        redListFragment.activityId = activityId;
        redListFragment.formType = formType;
        return redListFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setEmptyLayout(emptyFrameLayout);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed before any adapter exists, or when the list is at its
                // very top: first visible position 0, at least one child, and that child's top at
                // 0.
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
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        loadData();
    }

    /**
     * Reloads the first page with the same filters, the same request a pull-to-refresh makes.
     */
    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        if (present != null) {
            present.loadRedList(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_COUPON_INDEX_2), isValid, activityId, formType);
        }
    }

    @Override
    public void setZyRedList(ZyRedListEntity zyRedListEntity) {
        // refreshComplete runs before the check so the pull header closes on both the data path
        // and the empty path.
        ptrFrameLayout.refreshComplete();
        // A list with at least one entry gets a fresh adapter; a null entity, a null list or an
        // empty list shows the empty view with its text instead.
        if (zyRedListEntity != null && zyRedListEntity.getList() != null && zyRedListEntity.getList().size() >= 1) {
            llempty.setVisibility(View.GONE);
            adapter = new ZyAllRedpackAdapter(context, zyRedListEntity.getList());
            // isEnd is set true whatever the response holds, while wp is taken from the response.
            isEnd = true;
            wp = zyRedListEntity.getWp();
            recyclerView.setAdapter(adapter);
        } else {
            llempty.setVisibility(View.VISIBLE);
            tvEmpty.setText("没有红包");
        }
    }

    /**
     * Left empty: this screen never appends a second page.
     */
    @Override
    public void setZyRedMoreList(ZyRedListEntity zyRedListEntity) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.release();
        }
        if (adapter != null) {
            // The adapter is null until a non-empty result has arrived, hence the check before its
            // timers are cancelled.
            adapter.cancelAllTimers();
        }
    }
}
