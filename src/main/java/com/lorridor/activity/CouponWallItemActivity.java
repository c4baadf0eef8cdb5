/*
 * Shows a two-column grid of coupon items loaded from the network, with pull-to-refresh, paging
 * and floating back-to-top and history buttons. onCreate reads the title and youxuan id from
 * intent extras and the id and itemId from URI parameters, then picks the request type. It then
 * wires the refresh handler, grid layout, spacing decoration, scroll listener and adapter, and
 * calls initData for the first page. initData and onLoadMore share the loading flag, so a new
 * request starts only when none is running. Each response's wp value is stored in nextPageKey and
 * sent back with the next page request.
 */
package com.lorridor.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorridor.R;
import com.lorridor.adapter.CouponWallAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnLoadMoreListener;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class CouponWallItemActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.iv_feedback)
    ImageView ivHistory;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;

    private String itemId;
    private String categoryId;
    private String title;
    private String youxuanId;
    /**
     * True while a first-page or next-page request is in flight; both request paths check it
     * before starting another.
     */
    private boolean loading;
    private CouponWallAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Page key from the last response's wp value; onLoadMore treats an empty value as no further
     * pages.
     */
    private String nextPageKey;
    /**
     * Default request type, replaced by the preferred-detail type in onCreate when a youxuan id is
     * present.
     */
    private int requestType = ApiUrls.API_5_ITEM_SIMILARITEMS;

    @Override
    protected void initReqAction() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("bundle_title");
            // youxuanId is only assigned when the extra is non-empty, so a blank extra leaves it
            // null.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("bundle_youxuan_id"))){
                youxuanId = getIntent().getExtras().getString("bundle_youxuan_id");
            }
        }
        // mUriParams, when present, supplies the id and itemId that every request sends as its id
        // and itemId parameters.
        if (getUri() != null) {
            requestType = ApiUrls.API_5_ITEM_SIMILARITEMS;
            if (mUriParams != null) {
                categoryId = mUriParams.get("id");
                itemId = mUriParams.get("itemId");
            }
        }

        // Checked after the URI block, so a youxuan id overrides the similar-items type set there.
        if (!TextUtils.isEmpty(youxuanId)) {
            requestType = ApiUrls.API_1_PREFERRED_DETAIL;
        }
        setPageId("1067");
        // Falls back to a fixed title when no bundle title was passed.
        if (TextUtils.isEmpty(title)) {
            setTextTitle("同类商品推荐");
        } else {
            setTextTitle(title);
        }

        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed when the list is empty or the first item sits exactly at the
                // top. For example, first position 0 with top 0 gives true, but top -20 (partly
                // scrolled) gives false.
                int firstItemPos = layoutManager.findFirstVisibleItemPosition();
                return (adapter.getCustomItemCount() == 0|| (firstItemPos == 0 && layoutManager.getChildAt(0).getTop() == 0));
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Goes through initData, so a pull while another load is running sends no new
                // request.
                initData();
            }
        });

        adapter = new CouponWallAdapter(this);

        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // View types 1 and 65537 take both spans as full-width rows; every other type takes one
        // column, giving two cards per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 65537:
                        return 2;
                    default:
                        return 1;
                }
            }
        });

        recyclerView.addItemDecoration(new SpacingItemDecoration());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes dy so toggleTopButtons can tell the scroll direction.
                toggleTopButtons(layoutManager.findFirstVisibleItemPosition(), dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        adapter.setOnLoadMoreListener(this);
        initData();
    }



    /**
     * Shows both buttons only while scrolling up (dy < 0) with the first visible position above 2.
     * For example, position 5 with dy -10 shows them, while dy 10 or dy 0 hides them.
     */
    public void toggleTopButtons(int firstVisibleItemPos, int dy) {

        if (dy < 0 && firstVisibleItemPos > 2) {
            ivBackTop.setVisibility(View.VISIBLE);
            ivHistory.setVisibility(View.VISIBLE);
        } else {
            ivBackTop.setVisibility(View.GONE);
            ivHistory.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Null checks let this run even if the bound views have been cleared.
        if (ivBackTop != null) {
            ivBackTop.setVisibility(View.GONE);
        }
        if (ivHistory != null) {
            ivHistory.setVisibility(View.GONE);
        }
        if (adapter != null) {
            // Resets the adapter's bind counter each time the screen is paused.
            adapter.resetBindTimes();
        }
    }

    @OnClick({R.id.iv_back_top, R.id.iv_feedback})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //回到顶部
            case R.id.iv_back_top:
                ivBackTop.setVisibility(View.GONE);
                ivHistory.setVisibility(View.GONE);
                // The smooth scroll animates toward the top, and the jump to position 0 after 600
                // ms makes the list end at the top wherever the animation has stopped.
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 600);
                break;
            case R.id.iv_feedback:

                UIHelper.openHistory(CouponWallItemActivity.this);

                break;
        }
    }

    @Override
    public void initData() {
        if (!loading) {
            if (adapter.getCustomItemCount() == 0) {
                showProgress();
            }
            loading = true;
            NetworkManager.getInstance().get(requestType, CouponItemResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isOk, Object obj) {
                    // Skips all handling once the activity is destroyed, including clearing the
                    // loading flag.
                    if (!mIsDestroy) {
                        if (isOk) {
                            hideNetErrorCover();
                            CouponItemResp respBean = (CouponItemResp) obj;
                            // nextPageKey is updated even when the response carries no items.
                            nextPageKey = respBean.getWp();
                            // An empty or null item list leaves the existing adapter contents in
                            // place.
                            if (respBean.getCouponItems() != null && respBean.getCouponItems().size() > 0) {
                                adapter.setCoupons(respBean.getCouponItems());
                                if (TextUtils.isEmpty(youxuanId)){
                                    adapter.setSource("set");
                                }

                            }
                            adapter.setEnd(respBean.isEnd());
                            adapter.notifyDataSetChanged();

                        } else {
                            showNetErrorCover();
                            showToast(obj.toString());
                        }
                        // Runs on both success and failure, so the spinner and refresh header
                        // always stop and the next request is allowed.
                        hideProgress();
                        ptrFrameLayout.refreshComplete();
                        loading = false;
                    }

                }
            }, new ParamPair("id", categoryId), new ParamPair("itemId", itemId));

        }


    }

    class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
         * the number of pixels that the item view should be inset by, similar to padding or margin.
         * The default implementation sets the bounds of outRect to 0 and returns.
         * <p>
         * <p>
         * If this ItemDecoration does not affect the positioning of item views, it should set
         * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
         * before returning.
         * <p>
         * <p>
         * If you need to access Adapter for additional data, you can call
         * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
         * View.
         *
         * @param outRect Rect to receive the output.
         * @param view    The child view to decorate
         * @param parent  RecyclerView this ItemDecoration is decorating
         * @param state   The current state of RecyclerView.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Only type-2 items get offsets; other rows keep the zero offsets set by the
            // superclass.
            int position = parent.getChildAdapterPosition(view);
            // The span index comes from GridLayoutManager.LayoutParams, so this decoration
            // requires the grid layout manager set in onCreate.
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

            if (adapter.getItemViewType(position) == 2) {
                // Left column (span 0) gets the wide space_25px margin on its outer left and
                // space_08px inside; the right column mirrors this, so the gap between two cards
                // is twice space_08px.
                if (spanIndex == 0) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_25px);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_25px);
                }
                outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.space_16px);
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_item_layout;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public void onLoadMore() {
        if (TextUtils.isEmpty(nextPageKey)) {
            adapter.setEnd(true);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });

        } else if (!loading) {
            // Not cleared until the response arrives; loading is reset before isOK is checked, so
            // a failed page can be retried.
            loading = true;
            NetworkManager.getInstance().get(requestType, CouponItemResp.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isOK, Object obj) {
                    if (!mIsDestroy) {
                        loading = false;
                        if (isOK) {
                            CouponItemResp itemResp = (CouponItemResp) obj;
                            nextPageKey = itemResp.getWp();
                            adapter.setEnd(itemResp.isEnd());
                            if (itemResp.getCouponItems() != null && itemResp.getCouponItems().size() > 0) {
                                // New items are appended after the current ones, unlike setCoupons
                                // in initData.
                                adapter.appendCoupons(itemResp.getCouponItems());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(obj.toString());
                        }
                    }
                }

            }, new ParamPair("id", categoryId), new ParamPair("itemId", itemId), new ParamPair("wp", nextPageKey));
        }
    }
}
