/*
 * Shows the college home feed, a scrolling list with banners, hot menus, a message and course
 * items, and lets the user pull to refresh or page further down. onCreate wires the list, adapter
 * and pull-to-refresh, and its taps on the back icon, search box and search button; it then asks
 * the presenter for the first page. The presenter reports back through onIndexLoaded, which
 * replaces all content, and onMoreLoaded, which appends. The two share pageCursor, so each
 * load-more request continues from the cursor of the last page received.
 */
package com.lorridor.module.college.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorridor.common.utils.UrlRouter;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CollegeIndexResp;
import com.lorridor.module.college.bean.CollegeItemBean;
import com.lorridor.module.college.contract.CollegeIndexContract;
import com.lorridor.module.college.model.CollegeIndexModel;
import com.lorridor.module.college.presenter.CollegeIndexPresenter;
import com.lorridor.module.college.view.adapter.CollegeItemAdapter;
import com.lorridor.uicomoponent.refreshlayout.HsRefreshLayout;
import com.lorridor.uicomoponent.refreshlayout.RefreshRecyclerHandler;

import java.util.ArrayList;
import java.util.List;

public class CollegeIndexActivity extends BaseModuleActivity implements CollegeIndexContract.View {

    RecyclerView recyclerView;
    HsRefreshLayout refreshLayout;

    private CollegeItemAdapter adapter;
    private CollegeIndexContract.Presenter presenter;
    /**
     * Cursor taken from the last response's getWp(); it is null until the first page arrives and
     * is passed unchanged to the presenter.
     */
    private String pageCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view, so its results come back through
        // onIndexLoaded and onMoreLoaded.
        presenter = new CollegeIndexPresenter(this, new CollegeIndexModel());
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.ptr_frame_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollegeItemAdapter(this);
        // The adapter raises this callback when it wants the next page; it reads pageCursor at
        // call time rather than capturing it now.
        adapter.setLoadMoreListener(() -> loadMore());
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads the first page, so a refresh replaces the list instead of
        // appending.
        refreshLayout.setPtrHandler(new RefreshRecyclerHandler(recyclerView) {
            @Override
            public void onRefresh(HsRefreshLayout layout) {
                loadData();
            }
        });
        // Tapping either the search box or the search button only opens the search screen; nothing
        // is typed here.
        findViewById(R.id.iv_search_back).setOnClickListener(view -> finish());
        findViewById(R.id.et_search_key).setOnClickListener(view -> {
            UrlRouter.openUrlWithRoute(CollegeIndexActivity.this, "xsj://app/college/search");
        });
        findViewById(R.id.tv_search).setOnClickListener(view -> {
            UrlRouter.openUrlWithRoute(CollegeIndexActivity.this, "xsj://app/college/search");
        });
        loadData();
    }

    private void loadData() {
        presenter.loadIndex();
    }

    private void loadMore() {
        presenter.loadMoreIndex(pageCursor);
    }

    @Override
    public void onIndexLoaded(CollegeIndexResp resp) {
        // The refresh indicator is stopped before the null check so a null response still ends the
        // spinner.
        refreshLayout.refreshComplete();
        if (resp == null) {
            return;
        }
        // The list is rebuilt from scratch: a recommended item first, flagged with setRec(true),
        // then the courses, so a recommendation plus 3 courses gives 4 items with the
        // recommendation at index 0.
        List<CollegeItemBean> list = new ArrayList<>();
        if (resp.getRecCollegeItemBean() != null) {
            resp.getRecCollegeItemBean().setRec(true);
            list.add(resp.getRecCollegeItemBean());
        }
        if (resp.getCourseList() != null && resp.getCourseList().size() > 0) {
            list.addAll(resp.getCourseList());
        }
        adapter.setBanners(resp.getSlideBanners());
        adapter.setHotMenus(resp.getHotMenuBeans());
        adapter.setMessage(resp.getMessageBean());
        adapter.setItems(list);
        adapter.setNoMore(resp.isEnd());
        // Saved so the next loadMore continues after this page.
        pageCursor = resp.getWp();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreLoaded(CollegeIndexResp indexResp) {
        // Appends the page to the existing items and updates the end flag and cursor, unlike
        // onIndexLoaded, which replaces everything.
        adapter.addItems(indexResp.getCourseList());
        adapter.setNoMore(indexResp.isEnd());
        pageCursor = indexResp.getWp();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected View getStatusBar() {
        return findViewById(R.id.status_bar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the screen goes away.
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.college_activity_college_index;
    }
}
