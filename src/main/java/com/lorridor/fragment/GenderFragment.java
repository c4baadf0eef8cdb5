/*
 * Shows a two-column grid of coupon items for one category and lets the user re-sort it with a tab
 * bar. The category id comes from the "cid" fragment argument. loadData, reloadData and loadMore
 * all fetch from the same endpoint through NetworkManager and share the isLoading flag, so only
 * one request runs at a time. A first load or a re-sort builds a fresh CouponWallAdapter, while
 * loadMore appends to the current one using the server's page cursor. Scrolling near the bottom
 * pages in more items, and pull-to-refresh repeats the first load.
 */
package com.lorridor.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.adapter.CouponWallAdapter;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.utils.UIHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/********************************
 * 模块描述：性别商品
 ********************************/

public class GenderFragment extends BaseListFragment {
    /**
     * Sort codes sent as the "sort" request parameter and also used as states for the sort-icon
     * switch in checkSortStatus; the values are the strings the server receives.
     */
    public static final String SORT_STATUS_NONE = "0";
    public static final String SORT_STATUS_DISCOUNT_DESC = "1";
    public static final String SORT_STATUS_PRICE_ASC = "2";
    public static final String SORT_STATUS_PRICE_DESC = "3";
    public static final String SORT_STATUS_DISCOUNT_ASC = "5";
    public static final String SORT_JX = "6";
    public static final String SORT_NEW = "7";//上新
    public static final String SORT_HOT = "8";

    /**
     * Marks a tab as showing the neutral sort icon; it is only a state for checkSortStatus and is
     * never sent to the server.
     */
    public static final String SORT_STATUS_DEF="def";

    /**
     * type holds the category id read from the "cid" argument. discountSortType is the code the
     * discount tab sends on its next tap and flips after each tap. priceSortType is only assigned,
     * when the price tab is chosen.
     */
    private String type = "",
            discountSortType = SORT_STATUS_PRICE_DESC,
            priceSortType = SORT_STATUS_PRICE_ASC;

    private View sortBar;
    private TextView tvIntegrated;
    private DrawableCenterTextView dtvDiscount, dtvNew, dtvPrice;
    private GridLayoutManager llm;
    private CouponWallAdapter adapter;
    /**
     * isLoading is set by whichever request starts and cleared in its callback, so the three
     * request methods never overlap. isEnd is the server's end-of-list flag and stops loadMore
     * from being triggered.
     */
    private boolean isLoading, isEnd,isPin;
    private View noneTip;

    /**
     * The one endpoint used by every request in this fragment.
     */
    private int requestUrl = ApiUrls.API_5_INDEX_LIST;
    /**
     * Cursor returned as "wp" by the last response; loadMore sends it back to get the following
     * page.
     */
    private  String pageCursor;

    /**
     * Returns an instance with no arguments, so type stays empty until arguments carrying "cid"
     * are set.
     */
    public static GenderFragment getInstance() {
        return new GenderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the first load when the page becomes visible and nothing has loaded yet, checked as
     * adapter still being null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&adapter==null){
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When arguments exist they must contain "cid", because its value is converted with
        // toString without a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.get("cid").toString();
            requestUrl=ApiUrls.API_5_INDEX_LIST;
        }
        // The root view is inflated once and kept. On later calls it is detached from its previous
        // parent, because Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_other_coupon, container, false);
            initViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Loads only while no adapter has been installed; adapter is assigned only after a
        // successful, non-empty response.
        if (adapter==null){
            loadData();
        }

        return rootView;
    }


    //重新排列RecyclerView
    private void resortRecyclerView(int type) {

        // Each case highlights one tab, sets the discount tab's icon, and requests the list in
        // that order. 0 is the default "integrated" order (SORT_JX), 1 is discount, 2 is price
        // (SORT_HOT), and 3 is new (SORT_NEW).
        switch (type) {
            case 0:
                tvIntegrated.setSelected(true);
                dtvDiscount.setSelected(false);
                dtvNew.setSelected(false);
                dtvPrice.setSelected(false);
                checkSortStatus(dtvDiscount,"def");
                reloadData(SORT_JX);
                break;
            case 1:
                tvIntegrated.setSelected(false);
                dtvDiscount.setSelected(true);
                dtvPrice.setSelected(false);
                dtvNew.setSelected(false);
                // The current code is sent first and then flipped. For example, the first tap
                // sends "3" with the descending icon and leaves "2" for the next tap, which shows
                // the ascending icon and flips back to "3".
                reloadData(discountSortType);
                checkSortStatus(dtvDiscount, discountSortType);
                if (discountSortType.equals(SORT_STATUS_PRICE_DESC)) {
                    discountSortType = SORT_STATUS_PRICE_ASC;
                } else {
                    discountSortType = SORT_STATUS_PRICE_DESC;
                }
                break;
            case 2:
                tvIntegrated.setSelected(false);
                dtvDiscount.setSelected(false);
                dtvPrice.setSelected(true);
                dtvNew.setSelected(false);
                priceSortType = SORT_HOT;
                checkSortStatus(dtvDiscount,"def");
                reloadData(SORT_HOT);
                break;
            case 3:
                tvIntegrated.setSelected(false);
                dtvDiscount.setSelected(false);
                dtvPrice.setSelected(false);
                dtvNew.setSelected(true);
                reloadData(SORT_NEW);
                checkSortStatus(dtvDiscount,"def");
                break;
        }
        // Jumps to the top and redraws the current adapter right away; the re-sorted items arrive
        // later in reloadData's callback, which installs a new adapter.
        recyclerView.scrollToPosition(0);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the right-hand icon of the given tab for a sort code. Codes 1 and 2 show the ascending
     * icon, and codes 3 and 5 show the descending one. Those four codes also store the code in the
     * view's tag. "def" shows the neutral icon and "0" removes the icon, both without changing the
     * tag. Any other code leaves the view unchanged.
     */
    private void checkSortStatus(TextView tv, String type) {
        switch (type) {
            case SORT_STATUS_DISCOUNT_ASC://折扣升序
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
                tv.setTag(SORT_STATUS_DISCOUNT_ASC);
                break;
            case SORT_STATUS_PRICE_ASC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
                tv.setTag(SORT_STATUS_PRICE_ASC);
                break;
            case SORT_STATUS_PRICE_DESC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
                tv.setTag(SORT_STATUS_PRICE_DESC);
                break;
            case SORT_STATUS_DISCOUNT_DESC:
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
                tv.setTag(SORT_STATUS_DISCOUNT_DESC);
                break;
            case SORT_STATUS_DEF:
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, getResources().getDrawable(R.drawable.shop_sort_def), null);
                break;
            case SORT_STATUS_NONE:
                tv.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Hook from the base list fragment; it reuses the first-load path.
     */
    @Override
    protected void initReqAction() {
        loadData();
    }

    private void loadData() {
        // When a request is already running, the pull-to-refresh header is closed so it does not
        // keep spinning, and no second request is sent.
        if (isLoading) {
            if (ptrClassicFrameLayout != null) {
                ptrClassicFrameLayout.refreshComplete();
            }
            return;
        }
        showProgress();
        isLoading = true;
        // The first load always asks for sort "6", the same code as SORT_JX and the integrated
        // tab.
        ParamPair[] params = {new ParamPair("sort","6"),new ParamPair("cid",type)};
        NetworkManager.getInstance().get(requestUrl,
                CouponItemResp.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object obj) {
                        // Views are touched only while the fragment is attached and not stopped.
                        // In the other branch isLoading is still cleared, so a later request is
                        // not blocked forever.
                        if (isAdded() && !isDetached() && !isStop()) {
                            if (isSuccess) {
                                hideNetErrorCover();
                                CouponItemResp itemResp = (CouponItemResp) obj;
                                isEnd = itemResp.isEnd();
                                pageCursor=itemResp.getWp();
                                // Only a non-empty result replaces the adapter and reveals the
                                // sort bar. An empty result shows the no-message tip but keeps
                                // whatever list was shown before.
                                if (itemResp.getCouponItems() != null && itemResp.getCouponItems().size() > 0) {
                                    adapter=new CouponWallAdapter(context);
                                    recyclerView.setAdapter(adapter);
                                    adapter.setCoupons(itemResp.getCouponItems());
                                    adapter.setEnd(isEnd);
                                    sortBar.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                    noneTip.setVisibility(View.GONE);
                                } else {
                                    noneTip.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On failure, obj is shown as the toast text and the network-error
                                // cover is shown.
                                showNetErrorCover();
                                showToast(obj.toString());
                            }

                            ptrClassicFrameLayout.refreshComplete();
                            hideProgress();
                            isLoading = false;

                        } else {
                            isLoading = false;
                            hideProgress();
                            if (ptrClassicFrameLayout != null) {
                                ptrClassicFrameLayout.refreshComplete();
                            }
                        }
                    }
                }, params);
    }

    /**
     * Same flow as loadData but with the given sort code. A call made while loading is dropped
     * silently, without touching the refresh header. A failure only shows a toast, with no error
     * cover.
     */
    private void reloadData(String sortType) {
        if (isLoading) {
            return;
        }
        showProgress();
        isLoading = true;
        ParamPair[] params = {new ParamPair("sort",sortType),new ParamPair("cid",type)};
        NetworkManager.getInstance().get(requestUrl,CouponItemResp.class,new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object obj) {
                        if (isAdded() && !isDetached() && !isStop()) {
                            if (isSuccess) {
                                CouponItemResp itemResp = (CouponItemResp) obj;
                                isEnd = itemResp.isEnd();
                                pageCursor = itemResp.getWp();
                                if (itemResp.getCouponItems() != null && itemResp.getCouponItems().size() > 0) {
                                    adapter = new CouponWallAdapter(context);
                                    recyclerView.setAdapter(adapter);
                                    adapter.setCoupons(itemResp.getCouponItems());
                                    adapter.setEnd(isEnd);
                                    sortBar.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                    noneTip.setVisibility(View.GONE);
                                } else {
                                    noneTip.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // The previous list stays on screen when the re-sort fails.
                                showToast(obj.toString());
                            }

                            ptrClassicFrameLayout.refreshComplete();
                            hideProgress();
                            isLoading = false;

                        } else {
                            isLoading = false;
                            hideProgress();
                            if (ptrClassicFrameLayout != null) {
                                ptrClassicFrameLayout.refreshComplete();
                            }
                        }
                    }
                }, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a progress indicator that may still be showing from a request answered while the
        // fragment was stopped.
        hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The floating back-to-top and history buttons are hidden when leaving; onScroll shows
        // them again on the next upward scroll.
        if (ivBackTop != null) {
            ivBackTop.setVisibility(View.GONE);
        }
        if (ivHistory != null) {
            ivHistory.setVisibility(View.GONE);
        }
    }

    private void initViews(View rootView) {
        ivHistory = (ImageView) rootView.findViewById(R.id.iv_history);
        ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openHistory(getActivity());
            }
        });

        ivBackTop = (ImageView) rootView.findViewById(R.id.iv_back_top);
        ivBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smooth scroll can take a while over a long list, so after 600 ms a direct
                // jump guarantees the list ends at position 0.
                ivBackTop.setVisibility(View.GONE);
                ivHistory.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 600);
            }
        });

        sortBar = rootView.findViewById(R.id.ll_sort_bar);
        // The sort bar stays hidden until a load returns items.
        sortBar.setVisibility(View.GONE);
        tvIntegrated = (TextView) rootView.findViewById(R.id.tv_integrated);
        tvIntegrated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resortRecyclerView(0);
            }
        });

        dtvDiscount = (DrawableCenterTextView) rootView.findViewById(R.id.tv_discount);
        dtvPrice = (DrawableCenterTextView) rootView.findViewById(R.id.tv_price);
        dtvDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resortRecyclerView(1);
            }
        });
        dtvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resortRecyclerView(2);
            }
        });

        dtvNew = (DrawableCenterTextView) rootView.findViewById(R.id.tv_new);
        dtvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resortRecyclerView(3);
            }
        });
        tvIntegrated.setSelected(true);
        // Two spans per row. Types 1 and 65537 take both spans; every other type takes one, so two
        // type-2 coupons share a row.
        llm = new GridLayoutManager(getActivity(), 2);
        llm.setOrientation(GridLayoutManager.VERTICAL);
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                int SpanSize = 1;
                // these item view types span the full width
                switch (adapter.getItemViewType(position)){
                    case 1:
                    case 65537:
                        SpanSize = 2;
                        break;
                }
                return SpanSize;
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new CouponSpaceDecoration());
        noneTip = rootView.findViewById(R.id.ll_no_message_tip);
       ptrClassicFrameLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                boolean canScrollUp;
                if(adapter==null){
                    canScrollUp= true;
                }else{
                    canScrollUp =  llm != null && llm.findFirstVisibleItemPosition() == 0 &&
                            llm.getChildCount() > 0 &&
                            llm.getChildAt(0).getTop() == 0;
                }
                return canScrollUp;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A pull reloads with the first-load sort code, not the tab currently selected.
                loadData();
            }
        });

        recyclerView.setLayoutManager(llm);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks the floating buttons on every scroll event, before the paging check.
                onScroll(llm.findFirstVisibleItemPosition(), dy);
                if (isEnd || adapter == null) return;
                // Pages in more once the last visible position passes itemCount minus 3. For
                // example, with 20 items, position 18 triggers loadMore and position 17 does not.
                // Lists of two items or fewer never page.
                if (adapter.getItemCount() > 2 &&
                        llm.findLastVisibleItemPosition() > llm.getItemCount() - 3) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * updown is the scroll delta. The buttons appear only while scrolling up (negative delta) with
     * the first visible position past 2, for example first item 3 and dy -10. Any downward scroll
     * or a position of 2 or less hides them.
     */
    public void onScroll(int firstItem, int updown) {
        if (updown < 0 && firstItem > 2) {
            ivBackTop.setVisibility(View.VISIBLE);
            ivHistory.setVisibility(View.VISIBLE);
        } else {
            ivBackTop.setVisibility(View.GONE);
            ivHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Needs an installed adapter, because results are appended to it. It sends the category and
     * the last cursor but no sort code. It shows no progress and does not touch the refresh
     * header.
     */
    private void loadMore() {
        if (isLoading || adapter == null) return;
        isLoading = true;
        ParamPair[] params = {new ParamPair("cid",type),new ParamPair("wp",pageCursor)};
        NetworkManager.getInstance().get(requestUrl,
                CouponItemResp.class, new NetworkCallback() {
                    @Override
                    public void onResponse(boolean isSuccess, Object obj) {
                        if (isAdded() && !isDetached() && !isStop()) {
                            if (isSuccess) {
                                CouponItemResp itemResp = (CouponItemResp) obj;
                                // The end flag and cursor are updated even when the page has no
                                // items, so an empty last page still stops further paging if the
                                // server marks it as the end.
                                isEnd = itemResp.isEnd();
                                pageCursor = itemResp.getWp();
                                adapter.setEnd(isEnd);

                                if (itemResp.getCouponItems() != null && itemResp.getCouponItems().size() > 0) {
                                    adapter.appendCoupons(itemResp.getCouponItems());
                                }
                                adapter.notifyDataSetChanged();
                            } else {

                                showToast(obj.toString());
                            }
                            hideProgress();
                            isLoading = false;

                        } else {
                            // isLoading is cleared even when the fragment is gone, so scrolling
                            // can trigger paging again later.
                            isLoading = false;
                            hideProgress();
                        }
                    }
                }, params);

    }

    /**
     * Adds spacing only to type-2 cells. The left column gets the wider space_25px on its outer
     * left and space_08px toward the middle; the right column mirrors this. Both get space_16px
     * below. Other types get no offset.
     */
    class CouponSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reads the item type from the current adapter, so this runs only once an adapter is
            // installed and the view has a valid adapter position.
            int position = parent.getChildAdapterPosition(view);
            int SpanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            int t=adapter.getItemViewType(position);

            switch (t){
                case 2:
                    if (SpanIndex == 0) {
                        outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                        outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_25px);
                    } else {
                        outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_08px);
                        outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_25px);
                    }
                    outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.space_16px);
                    break;

            }
        }
    }


}
