/*
 * Runs a venue search: it takes a keyword from the edit box, or from a "q" URI parameter, and asks
 * ShopListPresenter for the first page through the search API base. setShopList replaces the list
 * and scrolls to the top; addShopList appends to it. Both store the response's cursor and end flag
 * in pageCursor and end. A scroll listener uses those two fields to ask for the next page when the
 * last rows come into view. The presenter is given this view in initActView and released in
 * onDestroy.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.di.dagger.component.ViewComponentImpl;
import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.interactor.ZyShopListView;
import com.belrilin.modules.zy.presenter.ShopListPresenter;
import com.belrilin.modules.zy.view.adapter.ZySearchShopAdapter;
import com.lorridor.R;
import com.lorridor.common.network.request.ApiUrls;

import javax.inject.Inject;

public class ZySearchShopResultActivity extends MVPBaseActivity implements ZyShopListView{

    /**
     * Filled by initializeInjector; initActView calls setView on it without a null check, so
     * injection has to happen first.
     */
    @Inject
    ShopListPresenter presenter;

    @BindView(R.id.iv_search_back)
    ImageView btnSearchBack;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ZySearchShopAdapter adapter;
    /**
     * Cursor from the latest response (getWp); loadMore sends it to get the page after it, and it
     * is null until the first page arrives.
     */
    private String pageCursor;
    /**
     * True once a response reports the last page; it blocks scroll-triggered loads until a new
     * result sets it again.
     */
    private boolean end;
    /**
     * The term last sent by search; loadMore reuses it even if the edit box has changed since.
     */
    private String keyword;

    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_search_shop_result;
    }

    @Override
    protected void initActView() {
        super.initActView();
        presenter.setView(this);
        btnSearchBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> search());

        adapter = new ZySearchShopAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This needs more than two items and the last visible position past count minus 3.
                // With 10 items, position 8 or 9 on screen triggers loadMore. The check runs on
                // every scroll event while these hold.
                if (!end && adapter != null && adapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    loadMore();
                }
            }
        });
        // A "q" parameter from the launch URI fills the box, puts the cursor after the text and
        // searches at once; an empty or missing value does nothing.
        if (mUriParams != null) {
            keyword = mUriParams.get("q");
            if (!TextUtils.isEmpty(keyword)) {
                etSearchKey.setText(keyword);
                etSearchKey.setSelection(keyword.length());
                search();
            }
        }
        etSearchKey.setHint("搜索会场");
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed here; any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initReqAction() {
        // Runs a search with whatever the box holds; if the box is empty this shows the prompt
        // toast and sends no request.
        search();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        ViewComponentImpl
                .builder()
                .viewModule(getViewModule())
                .apiModule(getApiModule())
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void setShopList(FilterListEntity value) {
        // A null response is ignored, so the list and the paging state stay as they were.
        if (value != null) {
            pageCursor = value.getWp();
            end = value.isEnd();
            adapter.setEnd(end);
            adapter.setItems(value.getList());
            // Jumps to the top so a new result set is shown from its first item.
            recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addShopList(FilterListEntity value) {
        if (value != null) {
            pageCursor = value.getWp();
            end = value.isEnd();
            // Adds to the existing items instead of replacing them, then records whether this was
            // the last page.
            adapter.appendItems(value.getList());
            adapter.setEnd(end);
            adapter.notifyDataSetChanged();
        }
    }

    private void search() {
        // The text is trimmed, so input made only of spaces counts as empty and sends nothing.
        keyword = etSearchKey.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索词");
        } else {
            presenter.loadShopList(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_SEARCH), keyword);
        }
    }

    private void loadMore() {
        // Uses the saved keyword and cursor, not the edit box's current text.
        presenter.loadShopMore(ApiUrls.getApiBaseFor(ApiUrls.API_V1_SQB_ACTIVITY_SEARCH),keyword,pageCursor);
    }
}
