/*
 * Searches orders by the number typed into a search box and shows the results in a pull-to-refresh
 * list that loads more pages as it scrolls. Intent extras and an optional "title" URI parameter
 * choose the endpoint and the status role. A URI title forces the plain mode, fills the box,
 * selects the second tab and searches at once. Outside weiquan mode, two tabs set the "belong"
 * parameter to 1 or 2 and restart the search. The loading flag allows one request at a time for
 * both first-page and next-page loads. A reload asked for during a request is held in
 * reloadPending and replayed when the response arrives. Paging sends back the wp cursor from the
 * last response and stops once the server reports the end.
 */
package com.lorridor.activity.fx;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.adapter.FxOrderAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.OrderType;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.fragment.fx.TaobaoListFragment;
import com.lorridor.fragment.fx.WeiQuanOrderListFragment;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.network.bean.FxOrderList;
import com.lorridor.ui.widget.tablayout.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivBack;
    @BindView(R.id.et_search_key)
    EditText etSearch;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private WeiQuanOrderListFragment weiQuanListFragment;
    private TaobaoListFragment taobaoListFragment;
    /**
     * When true, requests send statusRole "2" and the tabs are hidden; otherwise statusRole "1" is
     * sent.
     */
    private boolean isWeiquanOrder;
    /**
     * Cursor taken from the wp value of the last response; loadNextPage sends it back to get the
     * following page.
     */
    private String pageCursor;
    private FxOrderAdapter orderAdapter;
    /**
     * Set before each request and cleared in its callback; while it is true, both loaders return
     * without sending.
     */
    private boolean loading;
    /**
     * Set when a refresh or tab change arrives during a request; the callback clears it and calls
     * loadFirstPage once.
     */
    private boolean reloadPending;
    /**
     * Copied from each response; while true, the scroll listener asks for no more pages.
     */
    private boolean isEnd;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private boolean isZiyingOrder;
    private List<OrderType> orderTypes;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Endpoint id chosen in onCreate from isZiyingOrder and not changed afterwards.
     */
    private int apiId;
    private String uriTitle;
    private String searchKey;

    /**
     * Sent as "belong"; it takes the type of the selected tab, 1 for the first and 2 for the
     * second.
     */
    private int belongType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Extras are read only when both the intent and its bundle exist; missing keys default to
        // false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isWeiquanOrder = getIntent().getExtras().getBoolean("is_weiquan_order", false);
            isZiyingOrder = getIntent().getExtras().getBoolean("bundle_ziying_order", false);
        }
        if(mUriParams != null){
            uriTitle = mUriParams.get("title");
        }

        // A non-empty title overrides both flags, so a deep-linked search uses the plain order
        // endpoint, statusRole 1 and the tabbed layout.
        if(!TextUtils.isEmpty(uriTitle)){
            isWeiquanOrder = false;
            isZiyingOrder = false;
        }

        if(isZiyingOrder){
            etSearch.setHint(getString(R.string.input_order_number_search));
            apiId = ApiUrls.API_5_FX_ZYORDER_INDEX;
        }else{
            etSearch.setHint(getString(R.string.input_order_number));
            apiId = ApiUrls.API_5_FX_ORDER_INDEX;
        }
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    /**
     * The list stays hidden until a non-empty result arrives.
     */
    private void setupViews() {
        ptrFrameLayout.setVisibility(View.GONE);
        // orderTypes and the pager adapter are created only in this branch; tab order maps page 0
        // to belong 1 and page 1 to belong 2.
        if (!isWeiquanOrder) {
            orderTypes = new ArrayList<>();
            OrderType typeOwn = new OrderType();
            typeOwn.setTitle("我的订单");
            typeOwn.setType(1);
            orderTypes.add(typeOwn);
            OrderType typeOthers = new OrderType();
            typeOthers.setTitle(getString(R.string.other_order));
            typeOthers.setType(2);
            orderTypes.add(typeOthers);
            tabLayout.setVisibility(View.VISIBLE);

            OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);

            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // Only the IME search action is consumed by returning true; other actions return false so
        // their default handling runs. Empty input shows a toast and sends nothing.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = etSearch.getText().toString().trim();
                if(!TextUtils.isEmpty(searchKey)){
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    loadFirstPage();
                }else{
                    showToast(getString(R.string.please_input_order_number));
                }
                return true;
            }
            return false;
        });
        // Applies the same empty-input check as the keyboard search action, then hides the
        // keyboard after starting the load.
        tvSearch.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                searchKey = etSearch.getText().toString().trim();
                loadFirstPage();
                hideKeyboard();
            }else{
                showToast(getString(R.string.please_input_order_number));
            }
        });

        ivBack.setOnClickListener(v -> {
            super.onBackPressed();
        });

        // Clearing the text leaves the current list and any running request as they are.
        ivSearchClean.setOnClickListener(v -> etSearch.setText(""));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed before any adapter exists, or when item 0 is the first
                // visible item and its top is exactly 0, meaning the list is scrolled fully to the
                // top.
                return orderAdapter == null
                        || (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildCount() > 0 && layoutManager.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // If a request is running, the refresh is queued and loadFirstPage returns at
                // once, so the later callback closes the header. If loadFirstPage returns without
                // sending, for example with an empty box, loading stays false and the header
                // closes here.
                if (loading)
                    reloadPending = true;
                loadFirstPage();
                if (!loading)
                    frame.refreshComplete();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page when close to the end of the list
                if (!isEnd && orderAdapter != null && orderAdapter.getItemCount() > 2
                        && layoutManager.findLastVisibleItemPosition() > layoutManager.getItemCount() - 3) {
                    // With 10 rows the condition holds once row 8 or 9 is visible (8 > 10 - 3).
                    // Repeated scroll events send one request, because loadNextPage returns while
                    // loading is set.
                    loadNextPage();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switches belong to the selected tab's type and restarts from the first page,
                // queuing the reload if a request is active.
                belongType = orderTypes.get(position).getType();
                if (loading)
                    reloadPending = true;
                loadFirstPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Without a title, the first tab is shown and nothing loads until the user searches. With
        // one, the second tab is selected, the title fills the box with the cursor at its end, and
        // a search is sent immediately.
        if(TextUtils.isEmpty(uriTitle)){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
            etSearch.setText(uriTitle);
            etSearch.setSelection(uriTitle.length());
            belongType = 2;
            loadFirstPage();
        }

    }

    private void hideKeyboard() {
        // A failure to hide the keyboard is only logged.
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            AppLog.logInfo("隐藏键盘失败");
        }

    }

    /**
     * Returns silently if a request is running or the box is empty. It rereads the box so
     * searchKey matches the text at request time. No wp is sent, so the first page is returned.
     */
    private void loadFirstPage() {

        if (loading)
            return;

        searchKey = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(searchKey))
            return;


        loading = true;
        showProgress();

        // statusRole is 2 in weiquan mode and 1 otherwise; type is fixed at 0, the time range is
        // empty, and orderNo and belong carry the search and the tab.
        ParamPair[] params = {new ParamPair("statusRole", isWeiquanOrder ? "2" : "1"), new ParamPair("type", "0")
                , new ParamPair("startTime", ""), new ParamPair("endTime", ""), new ParamPair("orderNo", searchKey),new ParamPair("belong",belongType+"")};
        NetworkManager.getInstance().get(apiId, FxOrderList.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                // A response arriving after destruction is ignored entirely, including the reset
                // of loading.
                if (!mIsDestroy) {
                    if (success) {
                        FxOrderList orderList = (FxOrderList) result;
                        // A null or empty list shows the empty state. A non-null empty list still
                        // gets a fresh adapter below, which replaces the earlier results.
                        if (orderList != null && orderList.getList() != null && orderList.getList().size() > 0) {
                            ptrFrameLayout.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        } else {
                            showEmpty(R.string.no_find_order_tip, R.drawable.ic_order_empty);
                        }
                        if (orderList != null) {
                            // A new adapter each time drops any appended pages; isEnd and
                            // pageCursor restart from this response.
                            orderAdapter = new FxOrderAdapter(SearchOrderActivity.this);
                            if(!TextUtils.isEmpty(searchKey)){
                                orderAdapter.setHideAmount(true);
                            }
                            orderAdapter.setShowDetail(isZiyingOrder);
                            orderAdapter.setOrderList(orderList, isWeiquanOrder);
                            orderAdapter.setEnd(orderList.isEnd());
                            orderAdapter.setHideAmount(true);
                            isEnd = orderList.isEnd();
                            pageCursor = orderList.getWp();
                            recyclerView.setAdapter(orderAdapter);
                            orderAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // On failure the result's text is shown as a toast, and the existing list
                        // is left unchanged.
                        showToast(result.toString());
                    }
                    // loading is cleared before the replay so the queued loadFirstPage can send.
                    // The refresh header closes on both success and failure.
                    loading = false;
                    hideProgress();
                    ptrFrameLayout.refreshComplete();
                    if (reloadPending) {
                        reloadPending = false;
                        loadFirstPage();
                    }
                }


            }
        }, params);


    }


    /**
     * Takes string and drawable resource ids, hides the list and shows the empty view with them.
     */
    private void showEmpty(int content, int drawable) {
        ptrFrameLayout.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(drawable);
        tvText.setText(getString(content));

    }

    /**
     * Sends the same parameters as loadFirstPage plus the wp cursor, and appends the results
     * instead of replacing them. It uses searchKey from the last first-page load, so edits to the
     * box do not affect later pages until a new search.
     */
    private void loadNextPage() {

        if (loading)
            return;

        loading = true;

        showProgress();

        ParamPair[] params = {new ParamPair("statusRole", isWeiquanOrder ? "2" : "1"), new ParamPair("type", "0")
                , new ParamPair("wp", pageCursor), new ParamPair("startTime", ""), new ParamPair("endTime", ""), new ParamPair("orderNo", searchKey),new ParamPair("belong",belongType+"")};

        NetworkManager.getInstance().get(apiId, FxOrderList.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean success, Object result) {
                if (!mIsDestroy) {
                    if (success) {
                        FxOrderList orderList = (FxOrderList) result;
                        if(!TextUtils.isEmpty(searchKey)){
                            orderAdapter.setHideAmount(true);
                        }
                        // End flag and cursor are updated from this page, so the next scroll
                        // continues from here or stops.
                        orderAdapter.appendOrders(orderList);
                        orderAdapter.setEnd(orderList.isEnd());
                        isEnd = orderList.isEnd();
                        pageCursor = orderList.getWp();
                        orderAdapter.notifyDataSetChanged();


                    } else {
                        showToast(result.toString());
                    }
                    loading = false;
                    hideProgress();
                    // A queued reload is replayed here, and the refresh header is closed only if
                    // the replay did not start a request.
                    if (reloadPending) {
                        reloadPending = false;
                        loadFirstPage();
                        if (!loading)
                            ptrFrameLayout.refreshComplete();
                    }
                }

            }

        }, params);
    }

    /**
     * Tab titles and count come from orderTypes. Each page is a new blank Fragment, so the pager
     * only drives tab selection and the results appear in the activity's own RecyclerView.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        OrderPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            fragmentManager = supportFragmentManager;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the superclass is caught and logged instead of
            // propagating.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                AppLog.logDebug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTypes.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return orderTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new Fragment();
        }
    }
}
