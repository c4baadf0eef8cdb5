/*
 * Shows a lazily loaded, pageable list for an integer id, with pull-to-refresh and an empty-state
 * view, driven by an injected presenter. The id is set by getInstance, saved in
 * onSaveInstanceState and restored in onCreate. onCreateView injects the presenter and inflates
 * the layout once. loadInitData fetches the first page. setListData replaces the entries and
 * toggles the empty view. setMoreListData appends entries, and the wp and isEnd values from the
 * latest response feed the next loadMore, which the adapter's load-more listener triggers.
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

import com.belrilin.di.dagger.component.ViewComponent;
import com.belrilin.modules.app.view.fragment.BaseLazyFragment;
import com.belrilin.modules.coupon.presenter.LimitListPresenter;
import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.belrilin.modules.coupon.interactor.LimitListView;
import com.belrilin.modules.coupon.view.adapter.LimitIndexListAdapter;
import com.lorridor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class LimitListFragment extends BaseLazyFragment implements LimitListView {
    @Inject
    LimitListPresenter present;

    private LinearLayout llEmpty;
    private RecyclerView recyclerView;
    private View rootView;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private LimitIndexListAdapter adapter;

    private String wp;
    private boolean isEnd;
    private int id = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a positive saved id replaces the field. For example, a saved 5 sets id to 5, while
        // a saved 0 leaves the default of 0.
        if (savedInstanceState != null) {
            int tId = savedInstanceState.getInt("id", 0);
            if (tId > 0) {
                this.id = tId;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection and view binding run on every onCreateView, not only on the first inflation.
        if (getComponent(ViewComponent.class) != null) {
            getComponent(ViewComponent.class).inject(this);
            present.setLimitListView(this);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.coupon_fragment_limit_list, container, false);
            initView();
            tryLoadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void loadInitData() {
        super.loadInitData();
        loadData();
    }

    /**
     * The id is stored only in the field, not in arguments, so it survives recreation only through
     * onSaveInstanceState.
     */
    public static LimitListFragment getInstance(int id) {
        LimitListFragment limitListFragment = new LimitListFragment();
        limitListFragment.id = id;
        return limitListFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // The id is written even when it is 0, and onCreate then ignores it.
            outState.putInt("id", id);
        }
    }

    private void initView() {
        llEmpty = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        adapter = new LimitIndexListAdapter(context);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter decides when the list needs more rows and calls loadMore, which passes the
        // cursor from the last response.
        adapter.setOnLoadMoreListener(() -> loadMore());
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The list must be scrolled fully to the top, with position 0 first visible and
                // its top edge at 0, before a pull starts a refresh.
                return adapter == null ||  (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }
        });
    }

    private void loadData() {
        if (present != null) {
            present.loadList(id);
        }
    }

    private void loadMore() {
        if (present != null) {
            present.loadMoreList(id, wp);
        }
    }

    @Override
    public void setListData(LimitDetailListEntity data) {
        // A null response shows the empty view and ends the refresh, but leaves the adapter's
        // previous entries in place.
        if (data == null) {
            llEmpty.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.refreshComplete();
        } else {
            // The empty view shows when the list is null or has no entries, and the adapter is
            // still given that list.
            if (data.getList() != null && data.getList().size() > 0) {
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
            ptrClassicFrameLayout.refreshComplete();
            adapter.setEntities(data.getList());
            isEnd = data.isEnd();
            wp = data.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMoreListData(LimitDetailListEntity data) {
        // A null further page is ignored, and the refresh indicator is not touched here.
        if (data != null) {
            adapter.appendEntities(data.getList());
            isEnd = data.isEnd();
            wp = data.getWp();
            adapter.setEnd(isEnd);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            // The presenter is released only if it was injected.
            present.release();
        }
    }

}
