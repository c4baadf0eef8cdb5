/*
 * Shows one pager page: a RecyclerView of coupons for the cid and type passed in its arguments.
 * The first page loads on view creation and on pull-to-refresh, and more pages are appended when
 * the list is scrolled near its end. isLoading gates both loadData and loadMore, so only one
 * request runs at a time. Each response's wp is sent back with the next loadMore, and isEnd stops
 * further paging. Pull-to-refresh may start only when the list is at its top and a parent
 * TopicCouponFragment reports its app bar fully expanded.
 */
package com.lorridor.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.adapter.ChannelAdapter;
import com.lorridor.base.BaseFragment;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.network.bean.CouponItemResp;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class TopicItemCouponFragment extends BaseFragment {
    private RecyclerView recyclerView;

    private ChannelAdapter adapter;
    private LinearLayoutManager mManager;

    /**
     * Read from the arguments in onCreate, which runs before onCreateView, so initView and the
     * requests already see them.
     */
    private String cid, type;
    /**
     * Paging value from the latest response, sent as the "wp" parameter of the next loadMore.
     */
    private String wp;

    /**
     * Set from each response. Once true, the scroll listener stops calling loadMore.
     */
    private boolean isEnd = false;
    /**
     * True from the start of a request until its callback runs. Both callback branches reset it,
     * so a stopped fragment does not stay blocked.
     */
    private boolean isLoading;

    private View rootView;

    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ImageView ivTop;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only on the first inflation. A reused view is detached from its old parent
        // before it is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_topic_recycle, container, false);
            initView();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // A load is requested on every view creation. It is skipped if one is already in flight.
        loadData();
        return rootView;
    }

    /**
     * cid and type travel in the argument bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static TopicItemCouponFragment getInstance(String cid, String type) {
        TopicItemCouponFragment fragment = new TopicItemCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
            type = getArguments().getString("type");
        }

    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);

        ivTop = rootView.findViewById(R.id.iv_to_top);

        // Tapping the back-to-top image jumps straight to the first item.
        ivTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        ptrClassicFrameLayout = rootView.findViewById(R.id.ptr_frame_layout);
        // Any type other than "2" gets a corner-radii drawable in color_F8F8F8 as the list
        // background.
        if (!"2".equals(type)) {
            Drawable drawable = ShapeDrawableFactory.getInstance(context).createCornerRadiiDrawable(ContextCompat.getColor(getActivity(), R.color.color_F8F8F8), 12, 12, 0, 0);
            recyclerView.setBackground(drawable);
        }
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                boolean isOffset = true;
                // Outside a TopicCouponFragment parent, isOffset stays true and only the list
                // position decides.
                if (getParentFragment() != null && getParentFragment() instanceof TopicCouponFragment) {
                    TopicCouponFragment fragment = (TopicCouponFragment) getParentFragment();
                    isOffset = fragment.mIsFold;
                }
                return adapter == null ||
                        mManager != null && mManager.findFirstVisibleItemPosition() == 0 && mManager.getChildCount() > 0 && mManager.getChildAt(0).getY() == 0 && isOffset;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull during a running request ends the header at once instead of starting a
                // second request.
                if (isLoading) {
                    frame.refreshComplete();
                    return;
                }
                loadData();
            }
        });
        mManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                TradeUtils.updateBackToTopVisibility(ivTop, recyclerView);
                // This fires once the last visible position passes itemCount - 3. For example,
                // with 20 items it fires at position 18 or 19. Lists of two items or fewer never
                // page.
                if (!isEnd && adapter != null && adapter.getItemCount() > 2 && mManager.findLastVisibleItemPosition() > mManager.getItemCount() - 3) {
                    loadMore();
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @Override
    protected void initReqAction() {

        loadData();
    }

    /**
     * Shows progress and sends type and cid without wp, so it always fetches the first page.
     */
    private void loadData() {
        if (!isLoading) {
            showProgress();
            isLoading = true;
            ParamPair[] pairs = new ParamPair[]{new ParamPair("type", type), new ParamPair("cid", cid)};
            NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_LIST, CouponItemResp.class, (status, result) -> {
                if (isAdded() && !isDetached() && !isStop()) {
                    if (status) {
                        hideNetErrorCover();
                        CouponItemResp resp = (CouponItemResp) result;
                        // isEnd and wp are updated even when the response has no items.
                        isEnd = resp.isEnd();
                        wp = resp.getWp();
                        if (resp.getCouponItems() != null && resp.getCouponItems().size() > 0) {
                            // A non-empty response gets a fresh ChannelAdapter, replacing any
                            // earlier pages. An empty one keeps the current list.
                            adapter = new ChannelAdapter(context, type);
                            adapter.setSource("type" + type);
                            recyclerView.setAdapter(adapter);
                            adapter.setCoupons(resp.getCouponItems());
                            adapter.setEnd(isEnd);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showNetErrorCover();
                        showToast(result.toString());
                    }
                    // Ends the pull-to-refresh header after success or failure alike.
                    ptrClassicFrameLayout.refreshComplete();
                    hideProgress();
                    isLoading = false;
                } else {
                    // When the fragment is no longer usable, the flags and progress are still
                    // reset. The null check covers a frame layout that was never set.
                    isLoading = false;
                    hideProgress();
                    if (ptrClassicFrameLayout != null) {
                        ptrClassicFrameLayout.refreshComplete();
                    }
                }

            }, pairs);
        }
    }

    private void loadMore() {
        // loadMore needs a loaded adapter, because it appends to it. Otherwise it waits for
        // loadData.
        if (isLoading || adapter == null)
            return;
        isLoading = true;
        ParamPair[] pairs = new ParamPair[]{new ParamPair("type", type), new ParamPair("wp", wp), new ParamPair("cid", cid)};
        NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_LIST, CouponItemResp.class, (status, result) -> {
            if (isAdded() && !isDetached() && !isStop()) {
                if (status) {
                    CouponItemResp resp = (CouponItemResp) result;
                    isEnd = resp.isEnd();
                    wp = resp.getWp();
                    // The end flag reaches the adapter even when this page is empty.
                    adapter.setEnd(isEnd);
                    if (resp.getCouponItems() != null && resp.getCouponItems().size() > 0) {
                        adapter.appendCoupons(resp.getCouponItems());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Failure only shows a toast, leaving the loaded list and its cover state
                    // unchanged.
                    showToast(result.toString());
                }
                hideProgress();
                isLoading = false;
            } else {
                isLoading = false;
                hideProgress();
            }

        }, getUriParams(pairs));
    }

}
