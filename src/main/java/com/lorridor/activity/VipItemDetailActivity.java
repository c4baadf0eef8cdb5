/*
 * Shows one product's detail page and its buy, favorite and share actions. onCreate reads the item
 * identifiers from mUriParams, prepares the views, and calls loadItemDetail. loadItemDetail
 * fetches an ItemDetailResp and posts it to bindItemDetail, which fills the banner, prices,
 * coupon, bounty, red-packet, tag, shop and flipper views and then installs the scroll listener.
 * Several fields set while binding (linkParams, collected, requestParams, detailImages,
 * homeEnabled) are read later by the click handlers, and the shared requesting flag stops a
 * favorite request and a buy request from running at the same time. onResume fetches the detail
 * again when XsjApp's authorization flag no longer matches the value captured in onCreate.
 */
package com.lorridor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.coupon.view.ui.ItemDetailCouponView;
import com.belrilin.modules.coupon.view.ui.ItemDetailRomView;
import com.belrilin.modules.coupon.view.ui.ItemDetailShopInfoView;
import com.belrilin.utils.TradeUtils;
import com.velvovan.bean.ItemDetailBean;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.BaseImageAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.BountyBean;
import com.lorridor.bean.Double11Tab;
import com.lorridor.bean.ItemInfo;
import com.lorridor.bean.PreInfoBean;
import com.lorridor.bean.ShapeBean;
import com.lorridor.bean.ShopInfo;
import com.lorridor.bean.UserList;
import com.lorridor.common.bean.HttpType;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.ParamsBuilder;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.ItemDetailResp;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.FlowDetailTextView;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.ItemDetailScrollView;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.utils.ZoneJumpUtils;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The OnWechatListener callback at the end of the class has an empty body, so this page ignores
 * those results.
 */
public class VipItemDetailActivity extends BaseActivity implements OnWechatListener {

    @Override
    protected int getLayoutResId() {
        // ButterKnife binds the @BindView fields below from this layout, so each id they name must
        // exist in it or binding fails when the activity is created.
        return R.layout.activity_vip_item_detail;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.infinite_banner)
    BannerView banner;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.flow_view)
    FlowLayout flowLayout;

    @BindView(R.id.slider_banner)
    LinearLayout sliderBanner;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.top_status_bar)
    View topStatusBar;

    @BindView(R.id.shop_view)
    ItemDetailShopInfoView mLlShopName;

    @BindView(R.id.coupon_view)
    ItemDetailCouponView rlCouponView;

    @BindView(R.id.rom_detail)
    ItemDetailRomView llRomDetail;

    @BindView(R.id.view_detail_line)
    View detailLine;

    @BindView(R.id.view_rom_line)
    View romLine;

    @BindView(R.id.ll_menu)
    LinearLayout llMenu;

    @BindView(R.id.ll_detail)
    LinearLayout llDetailInfo;

    @BindView(R.id.ll_body)
    LinearLayout llBody;

    @BindView(R.id.ll_shop_score)
    LinearLayout llShopScore;

    @BindView(R.id.tv_click_model)
    TextView mTvClickModel;

    @BindView(R.id.tv_rom_goods)
    TextView tvRomGoods;

    @BindView(R.id.tv_senior_colonel)
    TextView tvSeniorColonel;

    @BindView(R.id.tv_body)
    TextView tvBody;

    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.ll_senior_colonel)
    LinearLayout llSeniorColonel;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @BindView(R.id.tv_rmb)
    TextView tvRmb;

    @BindView(R.id.tv_title)
    FlowDetailTextView tvTitle;

    @BindView(R.id.tv_month_Sales)
    TextView tvMonthSale;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_rom)
    TextView tvRom;

    @BindView(R.id.tv_pin_price)
    TextView tvPinPrice;

    @BindView(R.id.tv_end_text)
    TextView tvEndText;

    @BindView(R.id.tv_share_price)
    TextView mTvSharePrice;

    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;

    @BindView(R.id.tv_place_order_return)
    TextView mTvplaceOrderOeturn;

    @BindView(R.id.tv_red_fee)
    TextView tvRedFee;

    @BindView(R.id.tv_red_amount)
    TextView tvRedAmount;

    @BindView(R.id.tv_red_total)
    TextView tvRedTotal;

    @BindView(R.id.tv_red_activity)
    TextView tvRedActivity;

    @BindView(R.id.ll_red_block)
    LinearLayout mLlRedBlock;

    @BindView(R.id.rl_to_red_index)
    RelativeLayout rlToRedIndex;

    @BindView(R.id.rl_red_buy)
    RelativeLayout rlRedBuy;

    @BindView(R.id.ll_item_detail_image)
    LinearLayout llImages;

    @BindView(R.id.bot_body)
    View botBody;

    @BindView(R.id.bot_detail)
    View botDetail;

    @BindView(R.id.bot_rom_goods)
    View botRomGoods;

    @BindView(R.id.ll_rom_goods)
    LinearLayout llRomGoods;

    @BindView(R.id.ll_rom)
    LinearLayout llRom;

    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopbar;

    /**
     * Two typefaces kept so selectTab can swap tab labels between bold and normal without looking
     * them up on every scroll event.
     */
    private final Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
    private final Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
    /**
     * Captured in setupScrollListener from the top bar's bottom edge and subtracted from section
     * tops, so a section scrolled to by a tab click lands just below the overlaid bar instead of
     * under it.
     */
    int topBarBottom = 0;

    @BindView(R.id.tv_upgrade_tip)
    TextView mTvUpgradeTip;
    @BindView(R.id.tv_upgrade_immediately)
    TextView mTvUpgradeImmediately;
    @BindView(R.id.tv_upgrade_return)
    TextView mTvUpgradeReturn;
    @BindView(R.id.tv_pre_tip)
    TextView tvPreTip;

    @BindView(R.id.rl_bounty)
    RelativeLayout mRlBounty;

    @BindView(R.id.tv_bounty_price)
    TextView mTvBountyPrice;

    @BindView(R.id.tv_bounty_pricepre)
    TextView mTvBountyPricePre;

    @BindView(R.id.tv_bounty_time)
    TextView mTvBountyTime;

    @BindView(R.id.tv_allowance)
    TextView mTvAllowance;

    @BindView(R.id.ll_bounty)
    LinearLayout mLlBounty;

    @BindView(R.id.rl_rec_view)
    RelativeLayout rlRecView;

    @BindView(R.id.ll_copy_tkl)
    LinearLayout mLlCopyTkl;

    @BindView(R.id.ll_jump_buy)
    LinearLayout llJumpBuy;

    @BindView(R.id.tv_copy_tkl)
    TextView tvCopyTkl;

    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;

    @BindView(R.id.ll_fee_info)
    LinearLayout llFeeInfo;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_fee_info_fee)
    TextView tvFeeInfoFee;
    @BindView(R.id.filpper)
    ViewFlipper viewFlipper;

    @BindView(R.id.ll_shad)
    LinearLayout llShad;

    @BindView(R.id.ll_shad_bg)
    LinearLayout llShadBg;

    @BindView(R.id.scrollView)
    ItemDetailScrollView scrollView;
    @BindView(R.id.img_bottom)
    ImageView mImgBottom;

    @BindView(R.id.img_collect)
    ImageView mImgCollect;

    @BindView(R.id.tv_collect_msg)
    TextView mTvCollectMsg;

    @BindView(R.id.tv_do_share)
    TextView tvShare;

    @BindView(R.id.banner_view)
    BannerView mBanner;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Both animations are loaded once in initViews.
     */
    Animation floatInAnim;
    Animation floatOutAnim;

    private BaseImageAdapter imageAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set from the bound response and read by the tv_click_model click; null until a detail has
     * been bound.
     */
    private List<String> detailImages;
    private List<UserList> userList;
    private String itemId;
    private String activityId;
    private String positionId;
    /**
     * Compared with "1" in loadItemDetail, to choose API_1_ITEM_ABDETAIL, and in bindItemDetail,
     * to disable the share button and show a zero share price.
     */
    private String pinGouStatus;
    /**
     * Authorization state captured in onCreate; onResume compares it with the current state to
     * decide whether to reload.
     */
    private boolean vipFlag;
    /**
     * Set to the screen width by setupBanner and left at 0 when no image reaches the banner; at 0,
     * onScrolled skips the top-bar fade and keeps the light icons.
     */
    private int bannerWidth;
    /**
     * Created lazily by showMenu on first use and reused after that.
     */
    private PopupWindow menuPopup;
    /**
     * Shared guard for toggleCollect and buyNow: while true, both methods return without sending a
     * request.
     */
    private boolean requesting;

    private String opsRequestMisc;
    private String prePage;

    private Unbinder unbinder;
    /**
     * Set to true only when the response carries a tip image and its isShow value is 1.
     */
    private boolean tipShown;
    /**
     * Sent with the detail, buy and favorite requests (as "type" in the favorite request), and
     * passed to the shop view and the share page.
     */
    private String goodSource = "4";
    /**
     * Becomes true once a detail response has been bound; until then a tap on ll_share with no
     * pending authorization does nothing.
     */
    private Boolean homeEnabled = false;

    private Double11Tab tipInfo;
    /**
     * Taken from the bound response and sent back unchanged by buyNow to get the outbound link.
     */
    private String linkParams;
    /**
     * Sent as it stands in the detail request's pddSearchId parameter.
     */
    private String pddSearchId;

    /**
     * Starts at the normal detail endpoint; loadItemDetail switches it when pinGouStatus is "1".
     */
    int requestType = ApiUrls.API_6_INDEX_GETDETAIL;
    /**
     * Mirrors the server's favorite state: it is set when a detail is bound and flipped locally
     * after each successful toggle.
     */
    private boolean collected = false;
    /**
     * Five slots that bindItemDetail fills in a fixed order (id, type, title, price,
     * originalPrice); toggleCollect sends the whole array as its query parameters.
     */
    private NameValuePair[] requestParams = new ParamPair[5];

    private int pinGouType = 0;
    /**
     * Keeps "" unless the response supplies a non-empty URL.
     */
    private String pinGouUrl = "";

    //-----------------------------------------------------------------------------------------------------------------------------
    // life cycle implementation
    //-----------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);

        // 是否是淘宝授权的
        vipFlag = XsjApp.getInstance().isTaobaoAuth();

        //解析uri参数
        if (mUriParams != null) {
            itemId = mUriParams.get("itemId");
            activityId = mUriParams.get("activityId");
            positionId = mUriParams.get("positionId");
            opsRequestMisc = mUriParams.get("ops_request_misc");
            prePage = mUriParams.get("prepage");
        }
        // initViews runs before loadItemDetail so the RecyclerView has its layout manager and the
        // top bar starts transparent before any response is bound.
        initViews();
        loadItemDetail();
        // bindItemDetail never touches these two views, so the recommendation section and its tab
        // stay hidden for the life of the page.
        llRomDetail.setVisibility(View.GONE);
        llRomGoods.setVisibility(View.GONE);
        NameValuePair[] params = new NameValuePair[]{new ParamPair("goodSource", goodSource), new ParamPair("prepage", prePage)};
    }

    @Override
    protected boolean setStatusBarTran() {
        // With a translucent status bar the content draws under it, which is why initViews sizes
        // topStatusBar to the status bar height.
        return true;
    }

    /**
     * create custom popup window for more menu
     */
    private void createMenuPopup() {
        // The popup offers three entries (home, mine, share); each one runs its action and then
        // dismisses the popup.
        View contentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_detail_menu_pop, null);
        contentView.findViewById(R.id.tv_pop_index).setOnClickListener(v -> {
            UIHelper.routeAny(getApplicationContext(), "xsj://index");
            dismissMenu();
        });

        contentView.findViewById(R.id.tv_pop_mine).setOnClickListener(v -> {
            UIHelper.routeAny(getApplicationContext(), "xsj://action_mine");
            dismissMenu();
        });

        contentView.findViewById(R.id.tv_pop_share).setOnClickListener(v -> {
            shareItem();
            dismissMenu();
        });

        menuPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        menuPopup.setTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it, so the iv_more
        // toggle isn't the only way to close it.
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
    }

    /**
     * Creates the popup the first time it is needed and anchors it below the iv_more icon.
     */
    private void showMenu() {
        if (menuPopup == null) {
            createMenuPopup();
        }
        menuPopup.showAsDropDown(ivMore);
    }

    private void dismissMenu() {
        menuPopup.dismiss();
    }


    @OnClick({R.id.iv_back, R.id.ll_share, R.id.tv_click_model, R.id.iv_more,
            R.id.ll_collect, R.id.ll_jump_buy, R.id.rl_red_buy, R.id.rl_to_red_index, R.id.ll_copy_tkl,
            R.id.tv_upgrade_immediately, R.id.tv_again, R.id.tv_get_coupon})
    public void onClick(View v) {
        // Several ids share an action: ll_jump_buy, tv_get_coupon and rl_red_buy all call buyNow,
        // and ll_copy_tkl calls shareItem, the same as the popup's share entry.
        switch (v.getId()) {
            case R.id.iv_back:
                scrollToFinishActivity();
                break;
            case R.id.tv_click_model:
                // If no detail images were bound, the detail section is hidden rather than shown
                // empty.
                if (detailImages != null && detailImages.size() > 0) {
                    llDetailInfo.setVisibility(View.VISIBLE);
                    showDetailImages(detailImages);
                } else {
                    llDetailInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_again:
                scrollToFinishActivity();
                break;
            case R.id.ll_share:

                // A pending authorization takes priority and shows the phone verification dialog;
                // otherwise the button routes home only after a detail has been bound.
                if (XsjApp.getInstance().isTaobaoAuthPending()) {
                    PhoneVerifyDialog.create(VipItemDetailActivity.this).show();
                } else if (homeEnabled) {
                    UIHelper.routeAny(this, "xsj://action_main");
                }
                break;
            case R.id.iv_more:
                if (menuPopup != null && menuPopup.isShowing()) {
                    dismissMenu();
                } else {
                    showMenu();
                }
                break;
            case R.id.ll_collect:
                toggleCollect();
                break;

            case R.id.ll_copy_tkl:
                shareItem();
                break;

            case R.id.ll_jump_buy:
                buyNow();
                break;
            case R.id.tv_get_coupon:
                buyNow();
                break;
            case R.id.tv_upgrade_immediately:

                // Three targets: an agent opens the privilege URL, any other lorridor user goes to
                // the role-upgrade route, and everyone else goes to the income route.
                if (XsjApp.getInstance().isLorridorUser()) {
                    if (XsjApp.getInstance().isAgent()) {
                        UIHelper.openEquityIndex(getBaseContext(), XsjApp.getInstance().getPrivilegeUrl());
                    } else {
                        UIHelper.routeAny(getBaseContext(), "xsj://hs_scheme/hs_fx/update_role");
                    }
                } else {
                    UIHelper.routeAny(getBaseContext(), "xsj://income");
                }

                break;
            case R.id.rl_red_buy:
                buyNow();
                break;
            case R.id.rl_to_red_index:
                UIHelper.openBlankPage3(getBaseContext(), null);
                break;

        }
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * 收藏 / 取消收藏
     */
    private void toggleCollect() {
        // The callback clears requesting and hides progress before it checks mIsDestroy, so the
        // flag is reset even if the page has been destroyed in the meantime.
        if (!requesting) {
            requesting = true;
            showProgress();
            try {
                NetworkManager.getInstance().get(ApiUrls.API_1_FAVORITES_SETFAVORITE, ItemDetailBean.class, (success, bean) -> {
                    requesting = false;
                    hideProgress();
                    if (!mIsDestroy) {
                        if (success) {
                            // The local state flips only when the request succeeds and the
                            // response reports isCollect(). For example, with collected false, a
                            // successful toggle makes it true and shows the filled icon. A request
                            // that fails outright shows no toast.
                            if (((ItemDetailBean) bean).isCollect()) {
                                collected = !collected;
                                if (collected) {
                                    mImgCollect.setImageResource(R.drawable.ic_collect);
                                    mTvCollectMsg.setText("已收藏");
                                    showToast("收藏成功");
                                } else {
                                    mImgCollect.setImageResource(R.drawable.ic_cancle_collect);
                                    mTvCollectMsg.setText("收藏");
                                    showToast("已取消收藏");
                                }
                            } else {
                                showToast("收藏失败");
                            }
                        }
                    }
                }, requestParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去购买
     */
    private void buyNow() {
        // Sends itemId, activityId, goodSource and the bound linkParams, and opens whichever link
        // the response makes usable.
        if (!requesting) {
            requesting = true;
            showLoading();

            ParamsBuilder buyParamPairs = new ParamsBuilder();
            buyParamPairs.add("itemId", itemId);
            buyParamPairs.add("activityId", activityId);
            buyParamPairs.add("goodSource", goodSource);
            buyParamPairs.add("linkParams", linkParams);
            NetworkManager.getInstance().requestAsync(ApiUrls.API_6_INDEX_DETAILLINK, HttpType.POST, ItemDetailResp.class, (success, bean) -> {
                if (!mIsDestroy) {
                    if (success) {
                        ItemDetailResp itemDetailResp = (ItemDetailResp) bean;
                        if (itemDetailResp != null) {
                            // Prefers the full URL through an ACTION_VIEW intent when some
                            // installed app handles the scheme checked here; otherwise routes
                            // through the short URL; if both are empty, nothing opens.
                            if (UIHelper.canHandleUri(VipItemDetailActivity.this, "vipshop://") && !TextUtils.isEmpty(itemDetailResp.getUrl())) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(itemDetailResp.getUrl()));
                                startActivity(intent);
                            } else if (!TextUtils.isEmpty(itemDetailResp.getShortUrl())) {
                                UIHelper.routeAny(this, itemDetailResp.getShortUrl());
                            }
                        }
                    } else {
                        // On failure the callback object itself is shown, through its toString, as
                        // the toast text.
                        showToast(bean.toString());
                    }
                    requesting = false;
                    hideLoading();
                }
            }, buyParamPairs.toList());

        }
    }

    private void setupScrollListener() {
        // Read once each time a detail is bound, and used as the offset for every section boundary
        // below.
        topBarBottom = rlTopbar.getBottom();
        scrollView.setOnScrollChanged(new ItemDetailScrollView.OnScrollChanged() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                if (bannerWidth > 0 && t >= 0 && t <= bannerWidth
                        && rlTopbar != null) {
                    // Fades the top bar in over the banner's height; for example, with bannerWidth
                    // 1080 and t 540, alpha = 255*540/1080 = 127, about half opaque.
                    rlTopbar.getBackground().setAlpha(255 * t / bannerWidth);
                }

                // Switches to dark icons and shows the tab menu once the fade passes 150 of 255.
                // With bannerWidth 1080 the integer check first holds at t = 640 (640*255/1080 =
                // 151), while t = 639 gives 150.
                if (bannerWidth > 0 && t * 255 / bannerWidth > 150 && ivBack != null) {
                    llMenu.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.back_dark);
                    ivMore.setImageResource(R.drawable.ic_detail_more_menu_scroll);
                } else {
                    llMenu.setVisibility(View.GONE);
                    ivBack.setImageResource(R.drawable.arrows_nav_white);
                    ivMore.setImageResource(R.drawable.ic_detail_more_menu_normal);
                }

                // Picks the tab from which section the scroll position is in. For example, with
                // detailLine top 2000, romLine top 3000 and topBarBottom 200: scrollY under 1800
                // selects tab 1, between 1800 and 2800 selects tab 2, and above 2800 selects tab
                // 3.
                if (scrollView.getScrollY() < detailLine.getTop() - topBarBottom) {
                    selectTab(1);
                } else if (scrollView.getScrollY() < romLine.getTop() - topBarBottom && scrollView.getScrollY() > detailLine.getTop() - topBarBottom) {
                    selectTab(2);
                } else if (scrollView.getScrollY() > romLine.getTop() - topBarBottom) {
                    selectTab(3);
                }

            }

            @Override
            public void onTouchStateChanged(boolean isTouching) {

            }
        });
        llDetailInfo.setOnClickListener(v -> {
            // Scrolls to the image list's top rather than to detailLine, and selects the tab
            // directly instead of waiting for a scroll event.
            scrollView.scrollTo(0, llImages.getTop() - topBarBottom);
            selectTab(2);
        });
        llBody.setOnClickListener(v -> {
            scrollView.scrollTo(0, 0);
            selectTab(1);
        });
        llRomGoods.setOnClickListener(v -> {
            scrollView.scrollTo(0, romLine.getTop() - topBarBottom);
            selectTab(3);

        });
    }

    /**
     * Clears all three underlines and bold labels first, so exactly one tab is highlighted for 1,
     * 2 or 3, and any other value leaves none highlighted.
     */
    private void selectTab(int tab) {
        botDetail.setVisibility(View.INVISIBLE);
        botBody.setVisibility(View.INVISIBLE);
        botRomGoods.setVisibility(View.INVISIBLE);
        tvBody.setTypeface(normalTypeface);
        tvRomGoods.setTypeface(normalTypeface);
        tvDetail.setTypeface(normalTypeface);
        if (tab == 1) {
            botBody.setVisibility(View.VISIBLE);
            tvBody.setTypeface(boldTypeface);
        } else if (tab == 2) {
            botDetail.setVisibility(View.VISIBLE);
            tvDetail.setTypeface(boldTypeface);
        } else if (tab == 3) {
            botRomGoods.setVisibility(View.VISIBLE);
            tvRomGoods.setTypeface(boldTypeface);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any progress dialog still showing when the page leaves the screen, for example
        // while a toggleCollect or loadItemDetail request is running.
        hideProgress();
    }

    private void showDetailImages(List<String> list) {
        // The RecyclerView is shown and the tv_click_model prompt is hidden only for a non-empty
        // list, but an adapter is installed either way.
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mTvClickModel.setVisibility(View.GONE);
        }
        imageAdapter = new BaseImageAdapter(getBaseContext(), list);
        recyclerView.setAdapter(imageAdapter);
    }

    //-----------------------------------------------------------------------------------------------------------------------------
    // view behaviour implementation
    //-----------------------------------------------------------------------------------------------------------------------------
    private void initViews() {
        // 状态栏占位图
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topStatusBar.getLayoutParams();
        // Makes the placeholder view exactly as tall as the status bar, so the top bar sits below
        // it under the translucent status bar.
        params.height = ScreenUtils.getInstance(this).getStatusBarHeight();
        topStatusBar.setLayoutParams(params);

        // The bar starts fully transparent over the banner; onScrolled raises the alpha as the
        // page scrolls.
        rlTopbar.getBackground().setAlpha(0);
        layoutManager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off so the image list lays out at full height
                // inside ItemDetailScrollView, and the outer view does all the scrolling.
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        floatInAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.float_view_in);
        floatOutAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.float_view_out);
    }

    /**
     * A null response changes nothing. A response without itemInfo applies only the top-level
     * fields (link params, favorite state, tip, user list) and then shows the empty state instead
     * of the product.
     */
    private void bindItemDetail(final ItemDetailResp detailResp) {
        if (detailResp != null) {
            linkParams = detailResp.getLinkParams();
            // After a detail is bound, the bottom-left button becomes a home button, which is what
            // the ll_share click checks through homeEnabled.
            mImgBottom.setImageResource(R.drawable.ic_item_shouye);
            tvShare.setText("首页");
            homeEnabled = true;
            pinGouType = detailResp.getIsPinGou();
            if (!TextUtils.isEmpty(detailResp.getPinGouUrl())) {
                pinGouUrl = detailResp.getPinGouUrl();
            }
            this.collected = detailResp.isFavoriteStatus();
            if (collected) {
                mImgCollect.setImageResource(R.drawable.ic_collect);
                mTvCollectMsg.setText("已收藏");
            } else {
                mImgCollect.setImageResource(R.drawable.ic_cancle_collect);
                mTvCollectMsg.setText("收藏");
            }
            if (detailResp.getTipInfo() != null) {
                tipInfo = detailResp.getTipInfo();
                if (!TextUtils.isEmpty(tipInfo.getImg()) && tipInfo.getIsShow() == 1) {
                    tipShown = true;
                }
            }
            final ItemInfo itemInfo = detailResp.getItemInfo();
            final ShopInfo shopInfo = detailResp.getShopInfo();
            this.userList = detailResp.getUserList();
            if (itemInfo != null) {
                // The banner uses the auction images when there are any, otherwise the single main
                // image; with neither, setupBanner is not called and bannerWidth stays 0.
                if (itemInfo.getAuctionImages() != null && itemInfo.getAuctionImages().size() > 0) {
                    setupBanner(itemInfo.getAuctionImages());
                } else if (!TextUtils.isEmpty(itemInfo.getImage())) {
                    List<String> loadedImages = new ArrayList<>();
                    loadedImages.add(itemInfo.getImage());
                    setupBanner(loadedImages);
                }

                TradeUtils.setTextOrHide(tvEndText, itemInfo.getDiscount());
                if (!TextUtils.isEmpty(pinGouStatus) && "1".equals(pinGouStatus)) {
                    mLlCopyTkl.setEnabled(false);
                    mTvSharePrice.setText("￥0");
                } else {
                    mLlCopyTkl.setEnabled(true);
                }

                // 佣金提示
                if (XsjApp.getInstance().isLorridorUser()) {
                    llFeeInfo.setVisibility(View.VISIBLE);
                    tvCopyTkl.setVisibility(View.VISIBLE);
                    mTvSharePrice.setVisibility(View.VISIBLE);
                    tvPinPrice.setVisibility(View.VISIBLE);
                    mTvOrderPrice.setVisibility(View.VISIBLE);
                    tvCopyTkl.setText("分享奖");
                    if (!TextUtils.isEmpty(pinGouStatus) && "1".equals(pinGouStatus)) {
                        mTvSharePrice.setText("￥0");
                    } else {
                        mTvSharePrice.setText(String.format("￥%s", itemInfo.getFee()));
                    }
                    tvPinPrice.setText("下单返");
                    mTvOrderPrice.setText(String.format("￥%s", itemInfo.getFee()));

                    if (XsjApp.getInstance().isAgent()) {
                        mTvplaceOrderOeturn.setText("下单返");
                        if (XsjApp.getInstance().isLevelSixAgent()) {
                            llFeeInfo.setVisibility(View.GONE);
                            llSeniorColonel.setVisibility(View.VISIBLE);
                            tvSeniorColonel.setText(String.format("￥%s", itemInfo.getFee()));
                        } else {
                            tvFeeInfoFee.setText(String.format("￥%s", itemInfo.getFee()));
                            mTvUpgradeTip.setText("最高可返");
                            mTvUpgradeReturn.setText(String.format("￥%s", itemInfo.getUpFee()));
                            mTvUpgradeImmediately.setText("立即晋升");
                        }

                    } else {
                        tvCopyTkl.setText("分享好友");
                        tvCopyTkl.setVisibility(View.VISIBLE);
                        mTvSharePrice.setVisibility(View.GONE);
                        tvPinPrice.setText("领券购买");
                        tvPinPrice.setVisibility(View.VISIBLE);
                        mTvOrderPrice.setVisibility(View.GONE);
                        mTvplaceOrderOeturn.setText("升级返");
                        mTvUpgradeTip.setText("成为合伙人可返");
                        mTvUpgradeReturn.setText("￥" + itemInfo.getUpFee());
                        mTvUpgradeImmediately.setText("立即升级");

                    }

                } else {
                    llFeeInfo.setVisibility(View.GONE);
                    tvCopyTkl.setVisibility(View.VISIBLE);
                    mTvSharePrice.setVisibility(View.GONE);
                    tvPinPrice.setVisibility(View.VISIBLE);
                    mTvOrderPrice.setVisibility(View.GONE);
                    tvCopyTkl.setText("分享");
                    // 优惠券金额
                    if (TextUtils.isEmpty(itemInfo.getAmount()) || itemInfo.getAmount().equals("0") || itemInfo.getAmount().equals("0.0")) {
                        tvPinPrice.setText(getString(R.string.get_coupon_to_buy));
                    } else {
                        tvPinPrice.setText(String.format(getString(R.string.get_coupon_to_buy_with_num), itemInfo.getAmount()));
                    }
                }

                if (!TextUtils.isEmpty(itemInfo.getAllowanceText())) {
                    mTvAllowance.setVisibility(View.VISIBLE);
                    BountyBean bountyBean = itemInfo.getBounty();
                    if (bountyBean != null && !TextUtils.isEmpty(bountyBean.getPricePre()) && !TextUtils.isEmpty(bountyBean.getPrice())) {
                        // Adds the bounty price to the allowance text in bold orange; for example,
                        // allowance "A", pricePre "￥" and price "5" render as "A+￥5", with "￥5"
                        // styled. If either bounty part is missing, the plain allowance text is
                        // shown.
                        Spanned spanned = Html.fromHtml(itemInfo.getAllowanceText() + "+<strong><font color=#EF9C00>" + bountyBean.getPricePre() + bountyBean.getPrice() + "</font></strong>");
                        mTvAllowance.setText(spanned);
                    } else {
                        mTvAllowance.setText(itemInfo.getAllowanceText());
                    }
                }
                boolean isShowPre = false;
                PreInfoBean preInfoBean = itemInfo.getPreInfoBean();
                if (preInfoBean != null && preInfoBean.getIsPreCell() == 1) {
                    isShowPre = true;
                }

                // isShowPre is only true when preInfoBean is non-null, so the preInfoBean calls in
                // this branch, in the original-price text and in the price text cannot hit a null.
                // The pre-sale branch takes priority over the preTipBean branch.
                if (isShowPre) {
                    tvPreTip.setVisibility(View.VISIBLE);
                    tvPreTip.setText(preInfoBean.getTailPriceTime());
                    tvPreTip.setTextColor(ContextCompat.getColor(VipItemDetailActivity.this, R.color.color_9116FE));
                    tvPreTip.setBackgroundColor(ContextCompat.getColor(VipItemDetailActivity.this, R.color.color_F4E7FF));
                    tvPinPrice.setText("立付定金");

                    mTvOrderPrice.setVisibility(View.VISIBLE);
                    mTvOrderPrice.setText(String.format(getString(R.string.rmb_num), preInfoBean.getReservePrice()));
                    llJumpBuy.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_item_detailjump_buy));
                } else if (itemInfo.getPreTipBean() != null && itemInfo.getPreTipBean().getIsPre() == 1) {
                    tvPreTip.setVisibility(View.VISIBLE);
                    tvPreTip.setText(itemInfo.getPreTipBean().getText());
                    tvCopyTkl.setVisibility(View.VISIBLE);
                    mTvSharePrice.setVisibility(View.GONE);
                    tvPinPrice.setVisibility(View.VISIBLE);
                    mTvOrderPrice.setVisibility(View.GONE);
                    tvCopyTkl.setText("分享");
                    llJumpBuy.setBackground(getResources().getDrawable(R.drawable.self_green_btn_right));
                    tvPinPrice.setText(itemInfo.getPreTipBean().getBtnText());
                }

                // 优惠券金额
                if (TextUtils.isEmpty(itemInfo.getAmount()) || itemInfo.getAmount().equals("0") || itemInfo.getAmount().equals("0.0")) {
                    rlCouponView.setVisibility(View.GONE);
                } else {
                    rlCouponView.setCouponData(itemInfo.getAmount(), itemInfo.getCouponDate(), itemInfo.getCouponUseLimit());
                    rlCouponView.setClickCouponCallBack(() -> buyNow());
                    rlCouponView.setRlCouponViewBg(R.drawable.bg_vip_detail_coupon);
                }
                // 图文详情
                detailImages = itemInfo.getDetailImages();
                // Non-empty detail images show both the image block and the detail tab that jumps
                // to it.
                if (detailImages != null && detailImages.size() > 0) {
                    llImages.setVisibility(View.VISIBLE);
                    llDetailInfo.setVisibility(View.VISIBLE);
                } else {
                    llImages.setVisibility(View.GONE);
                    llDetailInfo.setVisibility(View.GONE);
                }

                String actLogo = "";

                // Only the first activity logo is used, and only when it is non-empty; otherwise
                // the title is drawn with "".
                if (itemInfo.getActLogo() != null && itemInfo.getActLogo().size() > 0
                        && !TextUtils.isEmpty(itemInfo.getActLogo().get(0))) {
                    actLogo = itemInfo.getActLogo().get(0);
                }

                tvTitle.setTextSize(16.0f);
                // Titles with tags go through setIcon2AndText; without tags, setIconAndText is
                // called with "" for the icon.
                if (itemInfo.getTags() != null && itemInfo.getTags().size() > 0) {
                    tvTitle.setIcon2AndText(itemInfo.getTags(), itemInfo.getTitle(), actLogo);
                } else {
                    tvTitle.setIconAndText("", itemInfo.getTitle(), actLogo);
                }

                BountyBean bountyBean = itemInfo.getBounty();
                // The bounty card shows whenever a bounty object exists; its time and price rows
                // hide separately when empty, and the prefix text is left as it was when empty.
                if (bountyBean != null) {
                    mRlBounty.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bountyBean.getTime())) {
                        mTvBountyTime.setVisibility(View.VISIBLE);
                        mTvBountyTime.setText(bountyBean.getTime());
                    } else {
                        mTvBountyTime.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bountyBean.getPrice())) {
                        mLlBounty.setVisibility(View.VISIBLE);
                        mTvBountyPrice.setText(bountyBean.getPrice());
                    } else {
                        mLlBounty.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bountyBean.getPricePre())) {
                        mTvBountyPricePre.setText(bountyBean.getPricePre());
                    }
                } else {
                    mRlBounty.setVisibility(View.GONE);
                }

                tvTitle.setOnLongClickListener(v -> {
                    TradeUtils.copyToClipboardWithMessage(VipItemDetailActivity.this, itemInfo.getTitle(), "标题已复制");
                    return true;
                });
                // Prefers the response's own item id and falls back to itemInfo's; every slot gets
                // "" instead of null so toggleCollect never sends a missing value.
                if (!TextUtils.isEmpty(detailResp.getItemId())) {
                    requestParams[0] = new ParamPair("id", TextUtils.isEmpty(detailResp.getItemId()) ? "" : detailResp.getItemId());
                } else {
                    requestParams[0] = new ParamPair("id", TextUtils.isEmpty(itemInfo.getItemId()) ? "" : itemInfo.getItemId());
                }
                requestParams[1] = new ParamPair("type", goodSource);
                requestParams[2] = new ParamPair("title", TextUtils.isEmpty(itemInfo.getTitle()) ? "" : itemInfo.getTitle());
                requestParams[3] = new ParamPair("price", TextUtils.isEmpty(itemInfo.getPrice()) ? "" : itemInfo.getPrice());
                requestParams[4] = new ParamPair("originalPrice", TextUtils.isEmpty(itemInfo.getOriginPrice()) ? "" : itemInfo.getOriginPrice());
                // 原价
                String originalPrice;
                // In pre-sale the crossed-out price line shows the pre-sale total instead of the
                // item's original price.
                if (isShowPre) {
                    originalPrice = String.format(getString(R.string.pre_sale_price_format), preInfoBean.getTotalPrice());
                } else {
                    originalPrice = String.format(getString(R.string.origin_price_format), itemInfo.getOriginPrice());
                }
                tvOriginPrice.setText(originalPrice);

                // In pre-sale this shows the end price. Otherwise the first character of the price
                // string is dropped, e.g. "X19.9" becomes "19.9"; a missing price shows empty.
                tvPrice.setText(isShowPre ? preInfoBean.getEndPrice() : TextUtils.isEmpty(itemInfo.getPrice()) ? "" : itemInfo.getPrice().substring(1));
                // 月销量
                if (TextUtils.isEmpty(itemInfo.getMonthSales()) || itemInfo.getMonthSales().equals("0") || itemInfo.getMonthSales().equals("0.0")) {
                    tvMonthSale.setVisibility(View.GONE);
                } else {
                    tvMonthSale.setText(String.format(getBaseContext().getString(R.string.coupon_monthSale), itemInfo.getMonthSales()));
                }

                if (TextUtils.isEmpty(itemInfo.getDeposit())) {
                    tvRecommend.setVisibility(View.GONE);
                } else {
                    tvRecommend.setVisibility(View.VISIBLE);
                    tvRecommend.setText(itemInfo.getDeposit());
                }

                tvRom.setText(itemInfo.getRecommend());
                final String recommend = itemInfo.getRecommend();
                // The recommendation row shows only for non-empty text; a long press offers to
                // copy it through showCopyDialog.
                if (!TextUtils.isEmpty(recommend)) {
                    llRom.setVisibility(View.VISIBLE);
                    tvRom.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showCopyDialog(recommend, "推荐语");
                            return true;
                        }
                    });

                } else {
                    llRom.setVisibility(View.GONE);
                }
                if (itemInfo.getaTags() != null && itemInfo.getaTags().size() > 0) {
                    flowLayout.setVisibility(View.VISIBLE);
                    flowLayout.reset();
                    // Tags are limited to one line of the flow layout and rebuilt from scratch
                    // each time a detail is bound.
                    flowLayout.setMaxLine(1);


                    for (ShapeBean shapeBean : itemInfo.getaTags()) {
                        final View itemView = LayoutInflater.from(this).inflate(R.layout.view_atag_view, flowLayout, false);
                        TextView tvText = itemView.findViewById(R.id.tv_text);
                        // Color.parseColor throws IllegalArgumentException for a malformed color
                        // string, so each tag's text and base colors must be valid color strings.
                        tvText.setTextColor(Color.parseColor(shapeBean.getTextColor()));
                        tvText.setText(shapeBean.getText());
                        Drawable drawable = ShapeDrawableFactory.getInstance(this).createSolidRoundDrawable(Color.parseColor(shapeBean.getBaseColor()), shapeBean.getCorner());
                        tvText.setBackground(drawable);
                        flowLayout.addView(itemView);
                    }

                    flowLayout.invalidate();
                }
                // 红包详情
                int fee = 0;
                // fee and rpDraw act as 0/1 flags. If both stay 0, this code leaves the red-packet
                // block's visibility unchanged.
                if (!TextUtils.isEmpty(itemInfo.getRpFee()) && !"0".equals(itemInfo.getRpFee()) && !"0.0".equals(itemInfo.getRpFee())) {
                    fee = 1;
                }
                int rpDraw = 0;
                if (!TextUtils.isEmpty(itemInfo.getRpDrawInfo())) {
                    rpDraw = 1;
                }
                if (fee != 0 || rpDraw != 0) {
                    mLlRedBlock.setVisibility(View.VISIBLE);
                    tvRedActivity.setText("红包");
                    if (fee != 0) {
                        rlRedBuy.setVisibility(View.VISIBLE);
                        // The buy row shows the item's fee and the red-packet amount side by side,
                        // using two different response fields.
                        tvRedFee.setText(String.format(getString(R.string.item_detail_fee), itemInfo.getFee()));
                        tvRedAmount.setText(String.format(getString(R.string.item_detail_red),
                                itemInfo.getRpFee()));
                    } else {
                        rlRedBuy.setVisibility(View.GONE);
                    }
                    if (rpDraw != 0) {
                        rlToRedIndex.setVisibility(View.VISIBLE);
                        tvRedTotal.setText(itemInfo.getRpDrawInfo());
                    } else {
                        rlToRedIndex.setVisibility(View.GONE);
                    }
                }

                // 店铺名称
                mLlShopName.setViewDataWithStyle(shopInfo, goodSource, 1);

                // Clears the flipper before adding entries so that a reload, for example from
                // onResume, doesn't duplicate users.
                viewFlipper.removeAllViews();
                if (userList != null && userList.size() > 0) {
                    for (UserList users : userList) {
                        View flipperView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_item_flipper, null);
                        TextView textView = flipperView.findViewById(R.id.tv_float_str);
                        SimpleDraweeView draweeView = flipperView.findViewById(R.id.sdv_float_img);
                        FrescoUtils.loadImage(draweeView, users.getImage());
                        textView.setText(users.getStr());
                        viewFlipper.addView(flipperView);
                    }
                }

                // Called on each bind, which replaces the scroll listener and re-reads the top bar
                // offset.
                setupScrollListener();
            } else {
                llShad.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 复制信息
     */
    private void showCopyDialog(String copyText, String copyHint) {
        // A one-item dialog; picking its only entry copies the given text.
        String[] texts = {"复制" + copyHint};
        final String finalCopyText = copyText;
        new AlertDialog.Builder(this).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                copyText(finalCopyText);
            }
        }).show();
    }

    private void loadItemDetail() {
        showProgress();
        // A missing activityId is normalized to "" before the request; positionId and pddSearchId
        // are sent as they are.
        if (TextUtils.isEmpty(activityId)) {
            activityId = "";
        }
        if (!TextUtils.isEmpty(pinGouStatus) && "1".equals(pinGouStatus)) {
            requestType = ApiUrls.API_1_ITEM_ABDETAIL;
        }

        // On success the progress is hidden and binding is posted through runOnUiThread; on
        // failure the overlay shows the empty state. Neither branch runs after the page is
        // destroyed.
        NetworkManager.getInstance().get(requestType, ItemDetailResp.class, (success, bean) -> {
            if (!mIsDestroy) {
                if (success) {
                    hideProgress();
                    final ItemDetailResp detailResp = (ItemDetailResp) bean;
                    llShad.setVisibility(View.GONE);
                    runOnUiThread(() -> bindItemDetail(detailResp));

                } else {
                    hideProgress();
                    llShad.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }, new ParamPair("itemId", itemId), new ParamPair("activityId", activityId),
                new ParamPair("goodSource", goodSource), TextUtils.isEmpty(opsRequestMisc) ? new ParamPair("ops_request_misc", "") : new ParamPair("ops_request_misc", opsRequestMisc), new ParamPair("positionId", positionId), new ParamPair("pddSearchId", pddSearchId));

        // The middle banner comes from the cache; with no cached object, only loadBannerData is
        // called and mBanner is not set up in this pass.
        MiddleBannerResp middleBannerResp = (MiddleBannerResp) CacheManager.getInstance(this).getAsObject("save_banner_data");

        if (middleBannerResp != null) {
            List<MiddleDetialResp> list = middleBannerResp.getItemDetail();
            if (list != null) {
                ZoneJumpUtils.showBannerView(this, mBanner, 3, list);
            }
        } else {
            ZoneJumpUtils.loadBannerData(getApplicationContext());
        }
    }

    /**
     * Sizes the banner as a square as wide as the screen. The same width becomes bannerWidth, the
     * scroll distance over which the top bar fades in.
     */
    private void setupBanner(List<String> imageList) {

        sliderBanner.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        int screenWidth = ScreenUtils.getInstance(getBaseContext()).getScreenWidth();
        params.width = screenWidth;
        params.height = screenWidth;
        banner.setLayoutParams(params);

        bannerWidth = screenWidth;
        BannerAdapter adapter = new BannerAdapter(imageList) {
            @Override
            public void bindImage(SimpleDraweeView imageView, Object data) {
                loadImage(imageView, (String) data);
            }

            public void loadImage(SimpleDraweeView view, String url) {
                FrescoUtils.loadImage(view, url);
            }
        };
        banner.setAdapter(adapter);

    }

    private void copyTkl(String content) {
        TradeUtils.copyToClipboardWithMessage(VipItemDetailActivity.this, content, "淘口令已复制");
    }

    private void copyText(String content) {
        TradeUtils.copyToClipboard(VipItemDetailActivity.this, content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the authorization state changed while the page was away; flipping
        // vipFlag keeps it equal to the new state, so the first onResume after onCreate doesn't
        // load the detail twice.
        if (XsjApp.getInstance().isTaobaoAuth() != vipFlag) {
            loadItemDetail();
            vipFlag = !vipFlag;
        }
    }

    private void shareItem() {
        // Opens the shared goods-detail screen with this item's ids and the share-info endpoint.
        UIHelper.openGoodsDetailDefault(this, itemId, activityId, goodSource, ApiUrls.API_1_INDEX_GETSHAREINFONEW);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner and the flipper before unbinding the views they belong to.
        if (banner != null) {
            banner.reset();
            viewFlipper.stopFlipping();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public boolean hasToolbar() {
        // The layout draws its own top bar (rlTopbar), so no toolbar is provided.
        return false;
    }

    @Override
    public void callback(boolean success) {
    }
}
