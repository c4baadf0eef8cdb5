/*
 * Shows keyword search results in a vertical list. It fetches the first page from the
 * material-list endpoint using the keyword, then appends further pages using the returned wp
 * cursor as the user scrolls near the bottom. The view is inflated once and reused. The first load
 * runs only once the fragment is visible or has been shown before. The isLoading flag keeps
 * loadData and loadMore from overlapping, and a keyword change during a request sets
 * reloadPending, so the callback drops that stale response and starts a new first-page load.
 */
package com.lorridor.fragment.zone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.YouxuanAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.YouxuanResp;
import com.lorridor.uicomoponent.weight.EmptyFrameLayout;

public class MarktingItemSearchFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private LinearLayoutManager llm;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;
    /**
     * Sent as the keywords parameter; set by getInstance, by reSearch or from saved state.
     */
    private String mKeyWord = "";
    /**
     * Paging cursor from the last response, sent back by loadMore to get the next page.
     */
    private String wp;
    /**
     * True once a response reports the last page; the scroll listener then stops calling loadMore.
     */
    private boolean isEnd;
    /**
     * Cached so that later onCreateView calls reuse the same layout, bindings and list.
     */
    private View rootView;
    /**
     * Becomes true the first time the fragment is shown; after that, tryLoadData loads even when
     * the fragment is not currently visible.
     */
    private boolean isDateLoad;
    private YouxuanAdapter adapter;
    /**
     * Set before each request and cleared in its callback.
     */
    private boolean isLoading = false;
    /**
     * Set when the keyword changes while a request runs, so that request's response is discarded.
     */
    private boolean reloadPending = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty saved keyword replaces the empty default; an empty saved keyword changes
        // nothing.
        if(savedInstanceState!=null){
            String keyword = savedInstanceState.getString("keyword");
            if(!TextUtils.isEmpty(keyword)){
                mKeyWord = keyword;
            }
        }
    }

    /**
     * This hook starts a first-page load, which does nothing while another request is in flight.
     */
    @Override
    protected void initReqAction() {
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and binds. Later calls detach the cached view from its old
        // parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zone_search_item, container, false);
            ButterKnife.bind(this, rootView);
            setEmptyLayout((EmptyFrameLayout) rootView.findViewById(R.id.empty_layout));
            initView();
            // Loads now only if the fragment is already visible; otherwise setUserVisibleHint
            // triggers the load.
            tryLoadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void tryLoadData() {
        // Requires rootView because the callbacks touch bound views. Example: reSearch called
        // before onCreateView only stores the keyword, and the load happens later.
        if ((getUserVisibleHint() || isDateLoad) && rootView != null) {
            loadData();
        }
    }

    public void reSearch(String keyWord, boolean isSearch) {
        // Empty keywords are ignored. A new keyword reloads. The same keyword reloads only when
        // isSearch is true.
        if (!TextUtils.isEmpty(keyWord) && (!mKeyWord.equals(keyWord) || isSearch)) {
            mKeyWord = keyWord;
            // If a request is in flight, loadData returns at once, so this flag makes that
            // request's callback start the new load instead.
            reloadPending = isLoading;
            tryLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the back-to-top button from the scroll offset the list has kept.
        checkBackTop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call loads. If the view does not exist yet, the flag still
        // becomes true, so onCreateView then performs the load.
        if (!isDateLoad && isVisibleToUser) {
            tryLoadData();
            isDateLoad = true;
        }


    }

    /**
     * The keyword goes straight into the field rather than an arguments bundle, so after
     * recreation it comes back only through onSaveInstanceState.
     */
    public static MarktingItemSearchFragment getInstance(String mKeyWord) {
        MarktingItemSearchFragment fragment = new MarktingItemSearchFragment();
        fragment.mKeyWord = mKeyWord;
        return fragment;
    }

    private void initView() {

        // Kept in a field because the scroll listener reads its visible positions.
        llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ivTop.setOnClickListener(view -> {
            recyclerView.scrollToPosition(0);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkBackTop();
                // Pages in when more pages exist, more than two items are shown and the last
                // visible position is one of the final two. Example: with 20 items, a visible
                // position of 18 or 19 triggers loadMore, but 17 does not.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 &&
                        llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }

            }
        });

        recyclerView.setLayoutManager(llm);
    }

    private void checkBackTop() {
        // Shows the button once the scroll offset exceeds the value of getSpanWidth; otherwise
        // hides it.
        ivTop.setVisibility(recyclerView.computeVerticalScrollOffset() > XsjApp.getInstance().getSpanWidth() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragment is recreated.
        if(outState!=null){
            outState.putString("keyword", mKeyWord);
        }

    }

    /** Whether the cards' events say they come from a pushed page (the search results), not the zone tab. */
    protected boolean isChild() {
        // Read each time loadData builds a new adapter.
        return true;
    }

    /**
     * Fetches the first page for the current keyword without wp, then replaces the adapter.
     */
    private void loadData() {
        if (!isLoading) {
            isLoading = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_5_CIRCLE_MATERIALLIST, YouxuanResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object resp) {
                    // Stale response. The flags are reset before tryLoadData so that isLoading
                    // does not block the new load.
                    if (reloadPending) {
                        reloadPending = false;
                        hideProgress();
                        isLoading = false;
                        tryLoadData();
                        return;
                    }
                    if (success) {
                        YouxuanResp response = (YouxuanResp) resp;
                        wp = response.getWp();
                        isEnd = response.isEnd();
                        hideNetErrorCover();
                        // A null or empty list shows the empty view in place of the list.
                        if (response.getList() == null || response.getList().size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // A new adapter each time, so items from an earlier keyword never remain.
                        adapter = new YouxuanAdapter(context, false, isChild());
                        adapter.setEnd(response.isEnd());
                        adapter.setItems(response.getList());
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure, the text of resp is shown as a toast, and wp, isEnd and the
                        // current list are kept.
                        showToast(resp.toString());
                        showNetErrorCover();

                    }
                    hideProgress();
                    // Clearing the flag last re-enables both loadData and loadMore.
                    isLoading = false;

                }
            }, new ParamPair("keywords", mKeyWord));
        }

    }

    /**
     * Needs an existing adapter, which the scroll listener checks before calling. It sends wp plus
     * the keyword, appends the results and shows no progress indicator.
     */
    private void loadMore() {
        if (!isLoading) {
            isLoading = true;
            NetworkManager.getInstance().get(ApiUrls.API_5_CIRCLE_MATERIALLIST, YouxuanResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object resp) {
                    // Same stale-keyword handling as in loadData: this page is dropped and a
                    // first-page load for the new keyword starts.
                    if (reloadPending) {
                        reloadPending = false;
                        isLoading = false;
                        tryLoadData();
                        return;
                    }
                    if (success) {
                        YouxuanResp response = (YouxuanResp) resp;
                        wp = response.getWp();
                        isEnd = response.isEnd();
                        // The adapter also receives the end flag.
                        adapter.setEnd(response.isEnd());
                        adapter.appendItems(response.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // wp is unchanged, so the next scroll near the bottom requests the same
                        // page again.
                        showToast(resp.toString());

                    }
                    isLoading = false;

                }
            }, new ParamPair("wp", wp), new ParamPair("keywords", mKeyWord));

        }

    }

}
