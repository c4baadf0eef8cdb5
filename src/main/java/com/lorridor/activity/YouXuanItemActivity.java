/*
 * Shows a two-column grid of coupon items for one daily selection, fetched from a single API with
 * the selection id taken from the launching intent. initData loads the first page on create, on
 * pull-to-refresh and through initReqAction. onLoadMore, called by the adapter, fetches the next
 * page with the server's "wp" cursor and appends it. The isLoading flag is shared by both
 * requests, so only one runs at a time, and nextCursor links each response to the next load-more
 * call. Scrolling up past the first rows reveals back-to-top and history buttons.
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

public class YouXuanItemActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_feedback)
    ImageView ivHistory;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    private CouponWallAdapter adapter;
    /**
     * Holds the wp value of the last response; null or empty means there is no further page, which
     * onLoadMore treats as the end.
     */
    private String nextCursor;
    /**
     * True while either request is in flight; a response that arrives after destruction returns
     * early and leaves it set.
     */
    private boolean isLoading;
    private GridLayoutManager layoutManager;
    private String pageTitle;
    /**
     * Stays null unless the intent carries a non-empty "bundle_youxuan_id"; it is sent as the "id"
     * parameter on every request.
     */
    private String youxuanId;
    /**
     * The first page and load-more both use this API; they differ only in the added wp parameter.
     */
    private int apiId = ApiUrls.API_1_PREFERRED_DETAIL;

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            getIntent().getExtras().getString("bundle_title");
            // The toolbar title is always the fixed daily-selection label.
            setTextTitle("每日优选");
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("bundle_youxuan_id"))) {
                youxuanId = getIntent().getExtras().getString("bundle_youxuan_id");
            }
        }
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                int pos = layoutManager.findFirstVisibleItemPosition();
                // Pull is allowed when the list is empty, or when item 0 is the first visible item
                // and its top sits at the list top; item 0 scrolled up by 20px has top -20 and
                // blocks the refresh.
                return adapter.getCustomItemCount() == 0 || (pos == 0 && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Refresh reuses initData, which ends the pull indicator even when a load is
                // already running.
                initData();
            }
        });

        adapter = new CouponWallAdapter(this);
        layoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 65537 fill both columns of the two-span grid; every other type
                // takes one column.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 65537:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        // 装饰
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first visible position and the scroll direction decide whether the
                // buttons show.
                updateBackTopVisibility(layoutManager.findFirstVisibleItemPosition(), dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The adapter calls onLoadMore through this listener when it needs the next page.
        adapter.setOnLoadMoreListener(this);
        initData();
    }

    @Override
    protected void initReqAction() {
        initData();
    }

    /**
     * 回到最上面
     */
    public void updateBackTopVisibility(int pos, int dy) {
        // The buttons show only while scrolling up with the first visible item beyond position 2:
        // pos 5 with dy -12 shows them, while pos 5 with dy 8, or pos 2 with dy -12, hides them.
        if (dy < 0 && pos > 2) {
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
        // The null checks cover views that were never bound; leaving the screen hides both buttons
        // and resets the adapter's bind counter.
        if (ivBackTop != null) {
            ivBackTop.setVisibility(View.GONE);
        }
        if (ivHistory != null) {
            ivHistory.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.resetBindTimes();
        }

    }

    @OnClick({R.id.iv_back_top, R.id.iv_feedback})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back_top:
                ivBackTop.setVisibility(View.GONE);
                ivHistory.setVisibility(View.GONE);
                // The smooth scroll is followed 600 ms later by an instant jump to position 0, so
                // the list ends at the top even if the animation has not got there by then.
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 600);
                break;
            case R.id.iv_feedback:
                UIHelper.openHistory(this);
                break;
        }
    }


    @Override
    public void initData() {
        // While a request is running, a second call only ends the pull indicator, so the spinner
        // does not hang and no duplicate request is sent.
        if (isLoading) {
            ptrFrameLayout.refreshComplete();
            return;
        }
        // The full progress view is shown only for an empty list; refreshing a filled list relies
        // on the pull indicator.
        if (adapter.getCustomItemCount() == 0) {
            showProgress();
        }
        isLoading = true;
        NetworkManager.getInstance().get(apiId, CouponItemResp.class, new
                NetworkCallback() {
                    @Override
                    public void onResponse(boolean success, Object res) {
                        // A response that arrives after destruction skips every view update.
                        if (mIsDestroy)
                            return;
                        if (success) {
                            hideNetErrorCover();
                            CouponItemResp resultBean = (CouponItemResp) res;
                            nextCursor = resultBean.getWp();
                            // A missing or empty item list keeps the current coupons instead of
                            // clearing them; the adapter is marked as ended and redrawn either
                            // way.
                            if (resultBean.getCouponItems() != null && resultBean.getCouponItems().size() > 0) {
                                adapter.setCoupons(resultBean.getCouponItems());
                            }
                            adapter.setEnd(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            showNetErrorCover();
                            showToast(res.toString());
                        }
                        // Progress, the pull indicator and isLoading are reset after both success
                        // and failure.
                        hideProgress();
                        ptrFrameLayout.refreshComplete();
                        isLoading = false;
                    }
                }, new ParamPair("id", youxuanId));
    }

    @Override
    public void onLoadMore() {

        // Without a cursor there is no next page: the adapter is marked as ended, and the redraw
        // is posted to run after the current call returns rather than inside it.
        if (TextUtils.isEmpty(nextCursor)) {
            adapter.setEnd(true);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // A load-more while any load is running is dropped; the adapter can ask again later.
            if (isLoading) {
                return;
            }
            isLoading = true;
            // The request sends the selection id plus the current cursor as "wp" to pick the next
            // page.
            NetworkManager.getInstance().get(apiId, CouponItemResp.class, new NetworkCallback() {
                        @Override
                        public void onResponse(boolean success, Object res) {
                            if (mIsDestroy)
                                return;
                            // isLoading is cleared before the result is used, on success and on
                            // failure alike.
                            isLoading = false;
                            if (success) {
                                CouponItemResp resultBean = (CouponItemResp) res;
                                nextCursor = resultBean.getWp();
                                adapter.setEnd(true);
                                if (resultBean.getCouponItems() != null && resultBean.getCouponItems().size() > 0) {
                                    // New items go after the existing ones, and the cursor is
                                    // replaced even when this page came back empty.
                                    adapter.appendCoupons(resultBean.getCouponItems());
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(res.toString());
                            }
                        }
                    }
                    , new ParamPair("id", youxuanId), new ParamPair("wp", nextCursor));
        }
    }

    /**
     * Spaces only items of view type 2: the left column (spanIndex 0) gets space_025px on its
     * right and the right column the same on its left, so two neighbours sit twice that apart.
     * Each such item also gets space_10px above it, while other types get no offsets.
     */
    class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (adapter.getItemViewType(pos) == 2) {
                if (spanIndex == 0) {
                    outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_025px);
                } else {
                    outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_025px);
                }
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_10px);
            }
        }
    }
}
