/*
 * Search result screen for courses: it runs the search for the keyword in the box and lists the
 * results with paging. A keyword from the route's q parameter fills the box and starts a search at
 * once; a keyboard search or the search button runs it again. performSearch records the keyword in
 * history and asks the presenter. onSearchResult replaces the list, and onMoreResult appends the
 * next page. The scroll listener shows a back-to-top button and asks for more once the last rows
 * are in view, while pageCursor and isEnd carry the paging state between calls.
 */
package com.lorridor.module.college.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import com.lorridor.common.database.history.SearchHistoryDao;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.module.college.R;
import com.lorridor.module.college.bean.CourseListResp;
import com.lorridor.module.college.contract.CourseSearchContract;
import com.lorridor.module.college.model.CourseSearchModel;
import com.lorridor.module.college.presenter.CourseSearchPresenter;
import com.lorridor.module.college.view.adapter.CourseItemAdapter;

public class SearchCourseResultActivity extends BaseModuleActivity implements CourseSearchContract.View {

    EditText searchInput;
    RecyclerView recyclerView;
    LinearLayout emptyView;
    ImageView toTopButton;

    /**
     * Kept as a field because the scroll listener needs its visible positions to decide when to
     * load more.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    private CourseItemAdapter adapter;
    private CourseSearchContract.Presenter presenter;
    /**
     * Cursor from the last response, passed back to the presenter to fetch the following page.
     */
    private String pageCursor;
    /**
     * Last searched keyword; loadMore reuses it, so pages continue the search that was run, not
     * any later text in the box.
     */
    private String keyword;
    /**
     * True once the server reports no more pages or a search came back empty; it stops further
     * load-more requests.
     */
    private boolean isEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchInput = findViewById(R.id.et_search_key);
        recyclerView = findViewById(R.id.recycler_view);
        toTopButton = findViewById(R.id.iv_to_top);
        emptyView = findViewById(R.id.ll_empty);
        presenter = new CourseSearchPresenter(new CourseSearchModel(), this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CourseItemAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button shows only after scrolling past twice the screen height;
                // with a 1920 px screen it appears once the offset exceeds 3840 px.
                toTopButton.setVisibility(recyclerView.computeVerticalScrollOffset() >
                        ScreenUtils.getInstance(SearchCourseResultActivity.this).getScreenHeight() * 2 ? View.VISIBLE : View.GONE);
                if (!isEnd) {
                    // More is requested when the last visible row is one of the final two; with 20
                    // items that means position 18 or 19. Lists of two items or fewer never page.
                    if (adapter != null && adapter.getItemCount() > 2 && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                        loadMore();
                    }
                }
            }
        });
        // The check keeps a second spacing decoration from being added to the same list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration());
        }
        searchInput.setHint("搜索您想要的课程");
        // A non-empty q parameter is put in the box with the cursor at its end, then searched, so
        // arriving from the search screen shows results at once.
        if (mUriParams != null) {
            keyword = mUriParams.get("q");
            if (!TextUtils.isEmpty(keyword)) {
                searchInput.setText(mUriParams.get("q"));
                searchInput.setSelection(searchInput.length());
                performSearch();
            }
        }
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
            return false;
        });
        findViewById(R.id.iv_search_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_search).setOnClickListener(view -> performSearch());
    }

    private void performSearch() {
        // Reads the box again, so the keyword always follows what the user typed, and saves it in
        // history under type 4, shared with SearchCourseActivity.
        keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        SearchHistoryDao.getInstance().add(keyword, 4);
        presenter.search(keyword);
    }

    private void loadMore() {
        presenter.loadMore(keyword, pageCursor);
    }

    @Override
    public void onSearchResult(CourseListResp resp) {
        // On an empty result the empty view is shown and the previous items, cursor and paging
        // state are cleared.
        if (resp == null || resp.getList() == null || resp.getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setItems(new ArrayList<>());
            pageCursor = null;
            isEnd = true;
            adapter.notifyDataSetChanged();
            return;
        }
        // Results hide the empty view and replace the list; the cursor and isEnd come from the
        // response to drive later paging.
        emptyView.setVisibility(View.GONE);
        adapter.setItems(resp.getList());
        adapter.setNoMore(resp.isEnd());
        pageCursor = resp.getWp();
        isEnd = resp.isEnd();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreResult(CourseListResp resp) {
        // Appends the next page and takes the new cursor and end flag from the response.
        adapter.addItems(resp.getList());
        adapter.setNoMore(resp.isEnd());
        pageCursor = resp.getWp();
        isEnd = resp.isEnd();
        adapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (searchInput != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    @Override
    protected void initReqAction() {
        // Reruns the search with the current text; an empty box shows the prompt toast.
        performSearch();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    protected View getStatusBar() {
        return findViewById(R.id.status_bar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.college_activity_course_search_result;
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, the first one included, gets a top gap of the space_16px dimension.
            outRect.top = SearchCourseResultActivity.this.getResources().getDimensionPixelOffset(R.dimen.space_16px);
        }
    }
}
