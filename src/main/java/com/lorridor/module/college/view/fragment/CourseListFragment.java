/*
 * Shows the courses for one group and cid in a pull-to-refresh RecyclerView. The first page loads
 * once the fragment is both visible and attached to a created activity, and further pages load by
 * cursor as the list nears its end. CourseListPresenter makes the requests and calls back
 * setListData for the first page or a refresh, and setMoreListData for later pages. Both store the
 * end flag and the next cursor that loadMore uses. The root view is built once and reused, and a
 * button scrolls back to the top.
 */
package com.lorridor.module.college.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleFragment;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CourseListResp;
import com.lorridor.module.college.contract.CourseListContract;
import com.lorridor.module.college.model.CourseListModel;
import com.lorridor.module.college.presenter.CourseListPresenter;
import com.lorridor.module.college.view.adapter.CourseItemAdapter;
import com.lorridor.uicomoponent.refreshlayout.HsRefreshLayout;
import com.lorridor.uicomoponent.refreshlayout.RefreshRecyclerHandler;

public class CourseListFragment extends BaseModuleFragment implements CourseListContract.View{
    private View rootView;
    private CourseListPresenter presenter;
    private String cid;
    private String groupId;
    private HsRefreshLayout ptrClassicFrameLayout;
    private RecyclerView recyclerView;
    private CourseItemAdapter adapter;

    private ImageView ivTop;
    /**
     * Cursor returned by the last page's getWp and passed to the next loadMore; it is null until a
     * first page arrives.
     */
    private String nextCursor;
    private boolean isEnd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
            groupId = getArguments().getString("groupId");
        }
        presenter = new CourseListPresenter(new CourseListModel(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view only on the first call. Later calls detach the cached view from its old
        // parent, because a View that already has a parent cannot be added to another.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.college_fragment_course_list, container, false);
            initView();
            tryLoadData();
        }
        else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public static CourseListFragment getInstance(String groupId, String cid) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set once the lazy first load fires and never reset. Pull-to-refresh and initReqAction call
     * loadData directly, bypassing this flag.
     */
    private  boolean isDataLoad;

    private void tryLoadData() {
        // Called from onCreateView, onActivityCreated and setUserVisibleHint, so the load happens
        // at whichever call first sees both flags true. For example, a visible hint before the
        // activity exists loads nothing until onActivityCreated runs.
        if (!isDataLoad && isVisibleToUser && isActivityCreated) {
            loadData();
            isDataLoad = true;
        }
    }

    private void loadData() {
        if (presenter != null) {
            presenter.loadList(groupId, cid);
        }
    }

    private void loadMore() {
        if (presenter != null) {
            presenter.loadMoreList(groupId, cid, nextCursor);
        }
    }
    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ivTop = rootView.findViewById(R.id.iv_to_top);
        ptrClassicFrameLayout = rootView.findViewById(R.id.ptr_frame_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        adapter = new CourseItemAdapter(context);
        ptrClassicFrameLayout.setPtrHandler(new RefreshRecyclerHandler(recyclerView, getResources().getDimension(R.dimen.space_16px)) {
            @Override
            public void onRefresh(HsRefreshLayout frame) {
                CourseListFragment.this.loadData();
            }
        });
        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Keeps a second spacing decoration from stacking on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration());
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Load the next page once the last visible item is within the final two positions.
                if (!isEnd &&  adapter != null && adapter.getItemCount() > 2 &&
                        manager.findLastVisibleItemPosition() > manager.getItemCount() - 3) {
                    // With 10 rows the manager count is 10, so loadMore runs once the last visible
                    // position reaches 8 or 9. It runs on each such scroll event until isEnd turns
                    // true.
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void initReqAction() {
        loadData();
    }

    @Override
    public void setListData(CourseListResp courseListResp) {
        // Ends the refresh spinner even when the response is empty. An empty or null response
        // keeps the current rows, end flag and cursor.
        ptrClassicFrameLayout.refreshComplete();
        if (courseListResp != null && courseListResp.getList() != null && courseListResp.getList().size() != 0) {
            adapter.setItems(courseListResp.getList());
            adapter.setNoMore(courseListResp.isEnd());
            isEnd = courseListResp.isEnd();
            nextCursor = courseListResp.getWp();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMoreListData(CourseListResp courseListResp) {
        // Does not call refreshComplete. Only a non-empty page updates the rows, the end flag and
        // the cursor.
        if (courseListResp != null && courseListResp.getList() != null && courseListResp.getList().size() != 0) {
            adapter.addItems(courseListResp.getList());
            adapter.setNoMore(courseListResp.isEnd());
            isEnd = courseListResp.isEnd();
            nextCursor = courseListResp.getWp();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadData();
    }


    private boolean isVisibleToUser;
    private boolean isActivityCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    private void checkBackTop() {
        // Shows the button once the scroll offset passes twice the screen height, for example
        // beyond 3840 px on a 1920 px tall screen.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > ScreenUtils.getInstance(context).getScreenHeight() * 2 ? View.VISIBLE: View.GONE);
    }


    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds the same top gap above every row, the first one included.
            outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.space_16px);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is created in onCreate and kept across view recreations, so it is
            // disposed here when the fragment itself is destroyed.
            presenter.dispose();
        }
    }
}
