/*
 * Shows one activity's brand page: a header overview, an optional top-sales strip, and a
 * two-column goods grid that loads page by page from the activity detail API, sorted by sales or
 * by price. onCreate resolves the activity id and calls loadFirstPage, whose reply fills the
 * header and grid through bindActivityData. Scrolling near the end makes the adapter call
 * loadNextPage, which appends using the wp cursor kept in pageCursor. The loading flag lets one
 * page request run at a time, and sortSeq tags each request so applySort can start a fresh first
 * page and drop replies for older sorts. The cart badge reloads on each onResume, and the cart
 * button slides aside while the grid scrolls.
 */
package com.belrilin.modules.zy.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.HotTopSaleItemEntity;
import com.belrilin.modules.zy.view.adapter.ZyGoodsHorAdapter;
import com.belrilin.modules.zy.view.ui.ZyShopOverviewView;
import com.belrilin.modules.zy.view.ui.ZyShopTopView;
import com.belrilin.utils.TradeUtils;
import com.velvovan.bean.IndexItemBean;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.utils.UIHelper;

import java.util.List;

/**
 * 自营--品牌主页
 * */
public class ZyShopActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.shop_overview)
    ZyShopOverviewView shopOverview;
    @BindView(R.id.sale_top_view)
    ZyShopTopView saleTopView;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_sort_price)
    DrawableCenterTextView tvSortPrice;
    @BindView(R.id.tv_sale_num)
    DrawableCenterTextView tvSaleNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_shad)
    LinearLayout llShad;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCart;
    @BindView(R.id.tv_server_num)
    TextView tvServerNum;
    @BindView(R.id.iv_to_top)
    ImageView ivTop;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    /**
     * True while a page request is in flight; both loaders send nothing while it is set, and it is
     * cleared only by a reply that is not dropped, or by applySort.
     */
    private boolean loading;
    /**
     * Holds the wp value of the latest accepted page and is sent back as wp by loadNextPage;
     * loadFirstPage sends no cursor.
     */
    private String pageCursor;//滚动分页游标

    private GridLayoutManager gridLayoutManager;//网格布局管理器

    private String activityId;//活动id
    private ZyGoodsHorAdapter goodsAdapter;
    private String fromType;
    private Unbinder unbinder;
    private final String salesSortKey = "computeSales";
    private final String priceSortKey = "price";
    private final String ascKey = "asc";
    private final String descKey = "desc";
    /**
     * sortOrder and sortByKey are what both loaders send as sort and sortBy; applySort rewrites
     * them, starting from sales in descending order.
     */
    private String priceSortOrder = ascKey;//价格排序 asc 升序 desc
    private String sortOrder = descKey;//asc 升序 desc
    /**
     * Each callback captures this value at send time as seq; applySort increments it, so a page
     * sent at 3 that returns after a price tap has made it 4 is ignored.
     */
    private int sortSeq;//排序序号，旧排序的响应被丢弃
    private String sortByKey = salesSortKey;//排序类型 默认按销量
    /**
     * Last scroll state passed to animateCart; 0 means the grid was idle and the cart sits in its
     * place.
     */
    int cartOffset = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.zy_activity_shop;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setPageId("1009");
        // The activity_id extra wins; the URI parameters are read only when it is missing or
        // empty, and fromType comes only from them.
        if (getIntent() != null) {
            activityId = getIntent().getStringExtra("activity_id");
        }
        if (mUriParams != null && TextUtils.isEmpty(activityId)) {
            activityId = mUriParams.get("activityId");
            fromType = mUriParams.get("fromType");
        }
        if (statusBar != null) {
            statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f8f8f8));
        }

        initRecyclerView();
        // Without an activity id no request is sent and the page keeps its initial layout.
        if (!TextUtils.isEmpty(activityId)) {
            loadFirstPage();
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    //设置不同item不同宽度


    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A left-column item (span 0) gets the gap on its right and a right-column item on its
            // left, so the columns sit two space_08px apart with nothing added at the outer edges.
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (spanIndex == 0) {
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_08px);
            } else {
                outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_08px);
            }
        }
    }

    private void initRecyclerView() {
        goodsAdapter = new ZyGoodsHorAdapter(this);
        goodsAdapter.setOnLoadMoreListener(() -> loadNextPage());
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                // Items whose view type is 65537 take both columns of the grid; every other type
                // takes one.
                switch (goodsAdapter.getItemViewType(position)) {
                    case 65537:
                        spanSize = 2;
                        break;
                    default:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        // Scrolling to the first item alone would leave the app bar collapsed, so it is expanded
        // too.
        ivTop.setOnClickListener((view) -> {
            recyclerView.scrollToPosition(0);
            appBarLayout.setExpanded(true);
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The count check keeps a repeated call from stacking a second spacing decoration.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration());
        }
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                animateCart(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                TradeUtils.updateBackToTopVisibility(ivTop, recyclerView);
            }
        });
        // Marks sales as the active sort to match the default sortByKey.
        tvSaleNum.setSelected(true);
    }

    private void loadFirstPage() {
        if (!loading) {
            loading = true;
            showProgress();
            // seq is captured before sending so the reply can be compared with sortSeq when it
            // arrives.
            final int seq = sortSeq;
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_DETAIL, IndexItemBean.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    // A response that arrives after destroy, or for an older sort, is dropped without touching views.
                    if (!mIsDestroy && seq == sortSeq) {
                        // On success the wp cursor is kept for the next page and the shade over
                        // the content is hidden; on failure the shade and empty view are shown
                        // with a toast of the returned data's text.
                        if (success) {
                            IndexItemBean entity = (IndexItemBean) data;
                            pageCursor = entity.getWp();
                            bindActivityData(entity);
                            llShad.setVisibility(View.GONE);
                        } else {
                            llShad.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.VISIBLE);
                            showToast(data.toString());
                        }
                        hideProgress();
                        loading = false;
                    }
                }
            }, new ParamPair("activityId", activityId), new ParamPair("sort", sortOrder), new ParamPair("sortBy", sortByKey));
        }
    }


    private void loadNextPage() {
        if (!loading) {
            loading = true;
            final int seq = sortSeq;
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_ACTIVITY_DETAIL, IndexItemBean.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean success, Object data) {
                    // A reply for an older sort is dropped and leaves loading as applySort already
                    // reset it.
                    if (seq != sortSeq) {
                        return;
                    }
                    if (success) {
                        IndexItemBean entity = (IndexItemBean) data;
                        pageCursor = entity.getWp();
                        // addItems appends to what the first page set, and setEnd tells the
                        // adapter whether more pages remain.
                        goodsAdapter.addItems(entity.getItemBeans());
                        goodsAdapter.setEnd(entity.isEnd());
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        showToast(data.toString());
                    }
                    hideProgress();
                    loading = false;
                }
            }, new ParamPair("activityId", activityId), new ParamPair("wp", pageCursor)
                    , new ParamPair("sort", sortOrder), new ParamPair("sortBy", sortByKey));
        }
    }

    private void bindActivityData(IndexItemBean bean) {
        //分享
        tvShare.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            UIHelper.openSqbShareList(getBaseContext(), bundle);
            EventTracker.putSingleParam(XsjApp.getAppContext(), "ziying_hall_share_click", "ziying_activity_id", activityId);
        });
        tvGoodsCount.setText(String.format(getString(R.string.zy_shop_goods_num_count), bean.getTotal()));
        shopOverview.setDataView(bean);
        List<HotTopSaleItemEntity> list = bean.getTopSaleList();
        // The top-sales strip shows only for a non-null, non-empty list and is hidden otherwise.
        if (list != null && list.size() > 0) {
            saleTopView.setVisibility(View.VISIBLE);
            saleTopView.bindData(list);
        } else {
            saleTopView.setVisibility(View.GONE);
        }
        goodsAdapter.setEnd(bean.isEnd());
        // setItems replaces the grid content, so a new sort shows its first page instead of
        // appending to the old list.
        goodsAdapter.setItems(bean.getItemBeans());
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the count capped at 99, so 150 displays as 99; zero or negative hides the badge with
     * INVISIBLE, which keeps its space in the layout.
     */
    private void updateServerCount(int size) {
        if (tvServerNum != null) {
            if (size > 0) {
                tvServerNum.setVisibility(View.VISIBLE);
                if (size > 99) {
                    size = 99;
                }
                tvServerNum.setText(String.valueOf(size));
            } else {
                tvServerNum.setVisibility(View.INVISIBLE);
            }
        }
    }


    TranslateAnimation slideAnimation;

    /**
     * Reacts to RecyclerView scroll states, where 0 is idle: leaving idle slides the cart 50dp to
     * the right, and returning to idle slides it back to its place. cartOffset remembers the last
     * state, so a change between two moving states, such as dragging 1 to settling 2, only records
     * it without a new slide; the sequence 0, 1, 2, 0 animates twice. Nothing happens while the
     * cart is missing or not visible.
     */
    public void animateCart(int scrollState) {
        if (flCart == null || flCart.getVisibility() != View.VISIBLE) {
            return;
        }
        if (cartOffset != 0 && scrollState != 0) {
            cartOffset = scrollState;
            return;
        }
        cartOffset = scrollState;
        if (scrollState == 0) {
            slideAnimation = new TranslateAnimation(ScreenUtils.getInstance(this).dpToPx(50), 0, 0, 0);
        } else {
            slideAnimation = new TranslateAnimation(0, ScreenUtils.getInstance(this).dpToPx(50), 0, 0);
        }
        slideAnimation.getStartOffset();
        // setFillAfter keeps the cart at the animation's end position, shifted aside after a
        // slide-out, until the next slide back.
        slideAnimation.setFillAfter(true);
        flCart.startAnimation(slideAnimation);
        slideAnimation.setDuration(200);
        slideAnimation.start();
    }

    @OnClick({R.id.iv_back, R.id.tv_sale_num, R.id.tv_sort_price,
            R.id.fl_cart, R.id.rl_server, R.id.tv_again, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_again:
                // Both the back button and tv_again leave the page.
                scrollToFinishActivity();
                break;
            case R.id.tv_sale_num:
                applySort(salesSortKey);
                break;
            case R.id.tv_sort_price:
                // Each tap on price flips priceSortOrder between asc and desc; passing anything
                // other than salesSortKey makes applySort take its price branch.
                if (priceSortOrder.equals(ascKey)) {
                    applySort(descKey);
                    priceSortOrder = descKey;
                } else {
                    applySort(ascKey);
                    priceSortOrder = ascKey;
                }
                break;
            case R.id.fl_cart:
                UIHelper.openZyCart(this, "zy_index", null);
                break;
            case R.id.rl_server:
                UIHelper.fetchQqInfo(this);
                break;
            case R.id.iv_search://搜索跳转到搜索页
                Bundle bundle = new Bundle();
                bundle.putString("bundle_activity_id", activityId);
                UIHelper.routeWithBundle(getBaseContext(), "xsj://zy_search", bundle);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge also updates after returning from another screen.
        loadCartCount();
    }

    private void loadCartCount() {
        // Only a successful reply changes the badge; a failed one keeps the count last shown.
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CART_COUNT, CountBean.class, (success, data) -> {
            if (mIsDestroy)
                return;
            if (success) {
                CountBean bean = (CountBean) data;
                updateCartCount(bean.getCount());
            }
        }, new NameValuePair[0]);
    }

    /**
     * Same cap of 99 and INVISIBLE rule as updateServerCount; the destroy check keeps a late call
     * from touching views.
     */
    private void updateCartCount(int num) {
        if (mIsDestroy)
            return;
        if (tvCart != null) {
            if (num > 0) {
                tvCart.setVisibility(View.VISIBLE);
                if (num > 99) {
                    num = 99;
                }
                tvCart.setText(String.valueOf(num));
            } else {
                tvCart.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 排序
     */
    private void applySort(String sortBy) {
        // The sales sort always uses descending order and resets the price arrow to its default
        // icon; the price sort takes both its order and its arrow from priceSortOrder.
        if (sortBy.equals(salesSortKey)) {
            tvSortPrice.setSelected(false);
            tvSaleNum.setSelected(true);
            sortOrder = descKey;
            sortByKey = salesSortKey;
            tvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_def), null);
        } else {
            sortByKey = priceSortKey;
            tvSortPrice.setSelected(true);
            tvSaleNum.setSelected(false);
            if (priceSortOrder.equals(ascKey)) {
                tvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_asc), null);
            } else {
                tvSortPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shop_sort_desc), null);
            }
            sortOrder = priceSortOrder;
        }
        // Bumping sortSeq makes any reply still in flight stale, and clearing loading lets
        // loadFirstPage send at once even if an older request is pending; loading is cleared again
        // by the new reply.
        sortSeq++;
        loading = false;
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null, so code that runs after this sees nulls.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (shopOverview != null) {
            shopOverview.destoryView();
        }
    }
}
