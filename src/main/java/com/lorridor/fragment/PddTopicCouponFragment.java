/*
 * Shows a pull-to-refresh, paged list of coupons for one type, fetched from a coupon list
 * endpoint. The type comes from the "type" argument set by getInstance. An optional serialized
 * "config" argument, present only when a caller adds it, styles the header texts and background.
 * loadData fetches the first page and installs a fresh adapter. Scrolling near the end calls
 * loadMore, which sends the "wp" value from the last response and appends the results. The
 * isLoading flag shared by both methods allows one request at a time, and isEnd stops further
 * paging.
 */
package com.lorridor.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.adapter.ChannelAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.network.bean.CategoryConfigResp;
import com.lorridor.network.bean.CouponItemResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PddTopicCouponFragment extends BaseFragment {
    private View rootView;
    private RecyclerView recyclerView;
    private ChannelAdapter adapter;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Sent as the "type" request parameter, used in the adapter's source label, and the value "2"
     * skips the rounded list background.
     */
    private String type;
    /**
     * Paging value taken from each successful response and sent back by loadMore to fetch the
     * following page.
     */
    private String wp;
    private LinearLayoutManager mManager;
    /**
     * Set from every successful response; once true, scrolling no longer triggers loadMore.
     */
    private boolean isEnd;
    /**
     * Set when a request starts and cleared in every callback branch, so loadData, loadMore and
     * refresh never overlap.
     */
    private boolean isLoading;
    private CategoryConfigResp mConfigResp;
    private TextView mRecommend;
    private RelativeLayout mLlMain;
    private TextView mNotice;
    private ImageView ivTop;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // The inflated view is cached across onCreateView calls. On reuse it is detached from its
       // old parent, since a view can have only one parent and adding it again would throw.
       if (rootView == null) {
           rootView = inflater.inflate(R.layout.fragment_pdd_topic_coupon, container, false);
           initView();
       } else {
           ViewGroup parent = (ViewGroup) rootView.getParent();
           if (parent != null) {
               parent.removeView(rootView);
           }
       }
        // Runs on every onCreateView, but loadData returns immediately while a request is already
        // running.
        loadData();
        return rootView;
    }

    @Override
    protected void initReqAction() {
        // Reloads the first page through the same guard, so it does nothing while a request is in
        // flight.
        loadData();
    }

    public static PddTopicCouponFragment getInstance(String type) {
        PddTopicCouponFragment f = new PddTopicCouponFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // Stays null unless a caller put a CategoryConfigResp under "config"; initView skips
            // all styling in that case.
            mConfigResp = (CategoryConfigResp) getArguments().getSerializable("config");
        }

    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ptrClassicFrameLayout = rootView.findViewById(R.id.ptr_frame_layout);
        mRecommend = rootView.findViewById(R.id.tv_recommend);
        mLlMain = rootView.findViewById(R.id.ll_main);
        mNotice = rootView.findViewById(R.id.tv_notice);
        ivTop = rootView.findViewById(R.id.iv_to_top);
        // Jumps straight back to the first item without animation.
        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        if (mConfigResp != null) {
            if (!TextUtils.isEmpty(mConfigResp.getRecommend())) {
                mRecommend.setVisibility(View.VISIBLE);
                mRecommend.setText(mConfigResp.getRecommend());
            }
            if (!TextUtils.isEmpty(mConfigResp.getRecommendTextclr())) {
                // Color.parseColor accepts strings such as "#FF3300" and throws
                // IllegalArgumentException on anything it cannot parse.
                int color = Color.parseColor(mConfigResp.getRecommendTextclr());
                mRecommend.setTextColor(color);
            }

            if (!TextUtils.isEmpty(mConfigResp.getNotice())) {
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText(mConfigResp.getNotice());
            }
            if (!TextUtils.isEmpty(mConfigResp.getNoticeTextClr())) {
                int color2 = Color.parseColor(mConfigResp.getNoticeTextClr());
                mNotice.setTextColor(color2);
            }

            // The gradient is applied only when both colors are present and the factory returns a
            // drawable.
            if(!TextUtils.isEmpty(mConfigResp.getClr()) && !TextUtils.isEmpty(mConfigResp.getClr2())) {
                Drawable drawable = ShapeDrawableFactory.getInstance(context).createGradientDrawable(mConfigResp.getClr(),
                        mConfigResp.getClr2());
                if (drawable != null) {
                    mLlMain.setBackground(drawable);
                }
            }
        }
        // For every type other than "2", including a null type, the list gets a F8F8F8 background
        // with corner radii 12, 12, 0, 0 as passed to the factory.
        if (!"2".equals(type)) {
            Drawable drawable = ShapeDrawableFactory.getInstance(context).createCornerRadiiDrawable(ContextCompat.getColor(getActivity(), R.color.color_F8F8F8), 12, 12, 0, 0);
            recyclerView.setBackground(drawable);
        }
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            // Pull to refresh only while the list is scrolled to its very top
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed when no adapter exists yet, which covers the empty list.
                // Otherwise item 0 must be first visible with its top exactly at y 0.
                return adapter == null || (mManager != null && mManager.findFirstVisibleItemPosition() == 0
                        && mManager.getChildCount() > 0
                        && mManager.getChildAt(0).getY() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While busy, the refresh animation is ended at once instead of starting a second
                // request.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                loadData();
            }
        });
        // The manager is created after the refresh handler is set, which is why checkCanDoRefresh
        // allows for it being null.
        mManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                TradeUtils.updateBackToTopVisibility(ivTop, recyclerView);
                // Load the next page when the last items come into view
                if (!isEnd && adapter != null && adapter.getItemCount() > 2
                        && mManager.findLastVisibleItemPosition() > mManager.getItemCount() - 3) {
                    // With 20 items, getItemCount() - 3 is 17, so this fires once position 18 or
                    // 19 is visible. Lists of 2 items or fewer never page, and repeated scroll
                    // events are dropped by loadMore's isLoading check.
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

    }

    private void loadData() {
        if (!isLoading) {
            // The progress indicator and the busy flag are set before the request, and each
            // callback path undoes both.
            showProgress();
            isLoading = true;
            ParamPair[] pairs = new ParamPair[]{
                    new ParamPair("type", type)
            };
            NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_GETPDDCOUPONLIST, CouponItemResp.class, (success, result) -> {
                // Views are touched only while the fragment is attached and not stopped; otherwise
                // the else branch just resets state.
                if (isAdded() && !isDetached() && !isStop()) {
                    if (success) {
                        hideNetErrorCover();
                        CouponItemResp resp = (CouponItemResp) result;
                        // isEnd and wp are updated on every success, even when the page holds no
                        // items.
                        isEnd = resp.isEnd();
                        wp = resp.getWp();
                        if (resp.getCouponItems() != null && resp.getCouponItems().size() > 0) {
                            // A new adapter replaces the old one only when items arrived. An empty
                            // first page leaves the previously shown list in place.
                            adapter = new ChannelAdapter(context, type);
                            adapter.setSource("type"+type);
                            recyclerView.setAdapter(adapter);
                            adapter.setCoupons(resp.getCouponItems());
                            adapter.setEnd(isEnd);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showNetErrorCover();
                        // On failure the result object carries the error, and its text is shown to
                        // the user.
                        showToast(result.toString());
                    }
                    ptrClassicFrameLayout.refreshComplete();
                    hideProgress();
                    isLoading = false;
                } else {
                    isLoading = false;
                    hideProgress();
                    // Guarded because the refresh layout exists only after initView has run.
                    if (ptrClassicFrameLayout != null) {
                        ptrClassicFrameLayout.refreshComplete();
                    }
                }
            }, pairs);
        }
    }

    private void loadMore() {
        // Paging needs an adapter, which exists only after a first page with items has loaded.
        if (!isLoading && adapter != null) {
            isLoading = true;
            ParamPair[] pairs = new ParamPair[]{
                    new ParamPair("type", type),
                    new ParamPair("wp", wp)
            };
            NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_GETPDDCOUPONLIST, CouponItemResp.class, (success, result) -> {
                if (isAdded() && !isDetached() && !isStop()) {
                    if (success) {
                        CouponItemResp resp = (CouponItemResp) result;
                        isEnd = resp.isEnd();
                        wp = resp.getWp();
                        // The end flag is passed to the adapter before any append, so it knows
                        // whether more pages follow.
                        adapter.setEnd(isEnd);
                        if (resp.getCouponItems() != null && resp.getCouponItems().size() > 0) {
                            adapter.appendCoupons(resp.getCouponItems());
                        }
                        // The adapter is notified even when nothing was appended, so a change in
                        // the end flag is still redrawn.
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(result.toString());
                    }
                    hideProgress();
                    isLoading = false;
                } else {
                    // The busy flag is still cleared when the fragment is gone, so a later load is
                    // not blocked forever.
                    isLoading = false;
                    hideProgress();
                }
            }, getUriParams(pairs));
        }
    }
}
