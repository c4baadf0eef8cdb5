/*
 * Shows one product's detail page. onCreate reads the route parameters, then loadItemDetail
 * requests the detail and bindItemDetail writes the response into the banner, price, fee, coupon,
 * bounty, presale, tag, shop and buyer-flipper views; for goodSource "1" a list of recommended
 * items is loaded as well. Button clicks start the copy-word, favorite and buy-link requests, and
 * all three share one `requesting` flag, so only one of them is in flight at a time. openItemUrl
 * picks how to open the buy link from goodSource and flags taken from the response. The scroll
 * listener fades the top bar and picks the highlighted tab; it depends on bannerWidth and
 * topBarBottom, which are set during binding.
 */
package com.lorridor.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.belrilin.ui.dialog.Double11PopupDialog;
import com.belrilin.utils.TradeUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.velvovan.bean.ItemDetailBean;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.veltazo.DensityUtils;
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
import com.lorridor.common.bean.RequestParams;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.CacheManager;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.PrefsUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.listener.OnWechatListener;
import com.lorridor.network.bean.CouponItemResp;
import com.lorridor.network.bean.ItemDetailResp;
import com.lorridor.network.bean.MiddleBannerResp;
import com.lorridor.network.bean.MiddleDetialResp;
import com.lorridor.ui.widget.FlowDetailTextView;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.ItemDetailScrollView;
import com.lorridor.ui.widget.dialog.PhoneVerifyDialog;
import com.lorridor.uicomoponent.dialog.HsAlertDialog;
import com.lorridor.utils.UIHelper;
import com.lorridor.utils.ZoneJumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one item. The OnWechatListener callback is implemented with an empty body.
 */
public class ItemDetailActivity extends BaseActivity implements OnWechatListener {

    @BindView(R.id.banner_view)
    BannerView mBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Square carousel of product photos built by setupBanner. mBanner above is a separate
     * promotional banner, filled from cached data in loadItemDetail.
     */
    @BindView(R.id.infinite_banner)
    BannerView banner;
    @BindView(R.id.tv_click_model)
    TextView mTvClickModel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.flow_view)
    FlowLayout flowLayout;
    @BindView(R.id.tv_rom)
    TextView tvRom;
    @BindView(R.id.tv_month_Sales)
    TextView tvMonthSale;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.ll_shad)
    LinearLayout llShad;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_shad_bg)
    LinearLayout llShadBg;
    @BindView(R.id.ll_rom)
    LinearLayout llRom;
    @BindView(R.id.ll_shop_score)
    LinearLayout llShopScore;
    @BindView(R.id.view_detail_line)
    View detailLine;
    @BindView(R.id.view_rom_line)
    View romLine;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_rom_goods)
    TextView tvRomGoods;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.bot_body)
    View botBody;
    @BindView(R.id.bot_detail)
    View botDetail;
    @BindView(R.id.bot_rom_goods)
    View botRomGoods;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.ll_detail)
    LinearLayout llDetailInfo;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.ll_fee_info)
    LinearLayout llFeeInfo;
    @BindView(R.id.tv_fee_info_fee)
    TextView tvFeeInfoFee;
    @BindView(R.id.ll_jump_buy)
    LinearLayout llJumpBuy;
    @BindView(R.id.tv_upgrade_immediately)
    TextView mTvUpgradeImmediately;
    @BindView(R.id.ll_senior_colonel)
    LinearLayout llSeniorColonel;
    @BindView(R.id.tv_senior_colonel)
    TextView tvSeniorColonel;
    @BindView(R.id.tv_pre_tip)
    TextView tvPreTip;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.rl_pre_top)
    RelativeLayout rlPreTop;
    @BindView(R.id.tv_reserve_price)
    TextView tvReservePrice;
    @BindView(R.id.tv_reserve_tip)
    TextView tvReserveTip;
    @BindView(R.id.tv_end_text)
    TextView tvEndText;
    @BindView(R.id.rl_top_price)
    RelativeLayout rlTopPrice;
    @BindView(R.id.rl_red_buy)
    RelativeLayout rlRedBuy;
    @BindView(R.id.rl_to_red_index)
    RelativeLayout rlToRedIndex;
    @BindView(R.id.tv_red_fee)
    TextView tvRedFee;
    @BindView(R.id.tv_red_activity)
    TextView tvRedActivity;
    @BindView(R.id.tv_reserve_with_rmb)
    TextView tvReserveWithRmb;
    @BindView(R.id.ll_red_block)
    LinearLayout mLlRedBlock;
    @BindView(R.id.tv_red_amount)
    TextView tvRedAmount;
    @BindView(R.id.tv_red_total)
    TextView tvRedTotal;
    @BindView(R.id.ll_item_detail_image)
    LinearLayout llImages;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_pin_price)
    TextView tvPinPrice;
    @BindView(R.id.tv_share_price)
    TextView mTvSharePrice;
    @BindView(R.id.tv_title)
    FlowDetailTextView tvTitle;
    @BindView(R.id.shop_view)
    ItemDetailShopInfoView mLlShopName;
    @BindView(R.id.scrollView)
    ItemDetailScrollView scrollView;
    @BindView(R.id.top_status_bar)
    View topStatusBar;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopbar;
    @BindView(R.id.filpper)
    ViewFlipper viewFlipper;
    @BindView(R.id.sdv_pre_tag_img)
    SimpleDraweeView sdvPreTagImg;
    @BindView(R.id.coupon_view)
    ItemDetailCouponView rlCouponView;
    @BindView(R.id.rl_rec_view)
    RelativeLayout rlRecView;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_copy_tkl)
    LinearLayout mLlCopyTkl;
    @BindView(R.id.slider_banner)
    LinearLayout sliderBanner;
    @BindView(R.id.iv_price_pre_icon)
    ImageView ivPricePreIcon;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.tv_upgrade_return)
    TextView mTvUpgradeReturn;
    @BindView(R.id.tv_upgrade_tip)
    TextView mTvUpgradeTip;
    @BindView(R.id.rom_detail)
    ItemDetailRomView llRomDetail;
    @BindView(R.id.ll_rom_goods)
    LinearLayout llRomGoods;
    @BindView(R.id.tv_bounty_time)
    TextView mTvBountyTime;
    @BindView(R.id.tv_bounty_price)
    TextView mTvBountyPrice;
    @BindView(R.id.tv_allowance)
    TextView mTvAllowance;
    @BindView(R.id.ll_bounty)
    LinearLayout mLlBounty;
    @BindView(R.id.tv_bounty_pricepre)
    TextView mTvBountyPricePre;
    @BindView(R.id.rl_bounty)
    RelativeLayout mRlBounty;
    @BindView(R.id.img_bottom)
    ImageView mImgBottom;
    @BindView(R.id.tv_do_share)
    TextView tvShare;
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.tv_collect_msg)
    TextView mTvCollectMsg;
    @BindView(R.id.tv_bijia_tip)
    TextView tvBijiaTip;
    @BindView(R.id.tv_place_order_return)
    TextView mTvplaceOrderOeturn;
    @BindView(R.id.tv_copy_tkl)
    TextView tvCopyTkl;
    private Unbinder unbinder;
    /**
     * Favorite state taken from the detail response. It flips only when the favorite request's
     * reply confirms the change through isCollect.
     */
    private boolean collected = false;
    /**
     * Auth state as last seen. onResume compares it with the current state and reloads the detail
     * when the two differ.
     */
    private boolean loggedIn;
    /**
     * Detail image URLs from the last bind. They go into the RecyclerView only when the
     * tv_click_model button is tapped.
     */
    private List<String> detailImages;
    Animation hideAnimation;
    Animation showAnimation;
    private List<UserList> userList;

    private String itemId;
    private String activityId;
    /**
     * Shared guard for the copy-word, favorite and buy-link requests. Each one sets it before
     * sending and clears it in its callback, so a second tap during a request does nothing.
     */
    private boolean requesting;
    /**
     * Stays "1" when the route leaves it out or sends it empty. The values "2", "3", "5" and "6"
     * select other branches when binding and when opening links.
     */
    private String goodSource = "1";
    private String shopId;
    private String positionId;
    /**
     * Set to true in bindItemDetail for sources "2", "3", "5" and "6". While it is true, the share
     * button routes to the main page instead of requesting a copy word.
     */
    private Boolean isHomeMode = false;
    private String prePage;
    private String extraParam;
    private String opsRequestMisc;
    /**
     * Tip popup data from the detail response. It is shown only while tipPending is set, and
     * openUrl shows it at most once per bind.
     */
    private Double11Tab tipInfo;
    private LinearLayoutManager layoutManager;
    /**
     * Opaque value from the detail response. It is sent back unchanged with the copy-word and
     * buy-link requests.
     */
    private String linkParams;
    /**
     * The item's fee from the last bind. It is formatted into the share button of the comparison
     * dialog in openItemUrl.
     */
    private String fee = "";
    private BaseImageAdapter imageAdapter;
    /**
     * Copied from getIsPinGou. For source "3", the value 1 makes openItemUrl send a view intent
     * instead of opening the Kepler web view.
     */
    private int pinGouType = 0;

    private boolean isFromVelvovan;

    /**
     * Detail API used by loadItemDetail. It switches to the AB detail API when isAbSingle is "1"
     * and is never switched back.
     */
    int requestType = ApiUrls.API_6_INDEX_GETDETAIL;
    private String extraParam2;
    private boolean tipPending;
    private String isAbSingle;
    /**
     * Five tracking pairs: item id, type, title, price and original price. bindItemDetail fills
     * them and toggleCollect sends them, so all slots are null until the first bind with a
     * non-null item.
     */
    private NameValuePair[] trackParams = new ParamPair[5];
    /**
     * Screen width set by setupBanner. It stays 0 when the item has no images, and the scroll
     * listener then skips the fade and never switches to the scrolled icons.
     */
    private int bannerWidth;
    /**
     * Created on first use by showMenuPopup and reused afterwards.
     */
    private PopupWindow menuPopup;


    /**
     * Notice passed in the route. When non-empty it takes priority over the notice in the response
     * for tvBijiaTip.
     */
    private String blackNotice;
    /**
     * Read first from the route and then overwritten by item.getIsBijia() during binding. Later
     * buy-link requests and dialogs use the overwritten value.
     */
    private boolean isBijia;
    /**
     * True only when the route passes "1". It is sent with the detail and buy-link requests and
     * gates the authorization dialog.
     */
    private boolean isTargetSearch;

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    /**
     * The activity draws its own top bar (rlTopbar) over the banner instead of using a toolbar.
     */
    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_item_detail;
    }

    @Override
    protected void initReqAction() {

    }

    /**
     * Order matters here: views are bound first, route parameters are read next, and only then do
     * initLayout and loadItemDetail run, because both use the views and the parameters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1001");
        // Every later step touches bound views, so this must come before initLayout.
        unbinder = ButterKnife.bind(this);
        // Snapshot used by onResume to notice a login or logout made on another screen.
        loggedIn = XsjApp.getInstance().isTaobaoAuth();
        // With no route parameters, itemId and the other ids stay null and every flag keeps its
        // default.
        if (mUriParams != null) {
            itemId = mUriParams.get("itemId");
            activityId = mUriParams.get("activityId");
            shopId = mUriParams.get("shopId");
            positionId = mUriParams.get("positionId");
            String param = mUriParams.get("goodSource");
            opsRequestMisc = mUriParams.get("ops_request_misc");
            isAbSingle = mUriParams.get("isAbSingle");
            prePage = mUriParams.get("prepage");
            extraParam = mUriParams.get("");
            extraParam2 = mUriParams.get("");
            blackNotice = mUriParams.get("black_notice");
            String isBijiaStr = mUriParams.get("");
            String isTargetSearchStr = mUriParams.get("is_target_search");
            isBijia = "".equals(isBijiaStr);
            isTargetSearch = "1".equals(isTargetSearchStr);

            // An empty or missing goodSource keeps the default "1".
            if (!TextUtils.isEmpty(param)) {
                goodSource = param;
            }
        }

        initLayout();
        loadItemDetail();

        // Recommendations load only for source "1" when the "sp_goods_push" preference is on (on
        // by default). In every other case both the recommendation section and its tab are hidden
        // at once.
        if ("1".equals(goodSource) && PrefsUtils.getBoolean("sp_goods_push", true)) {
            loadCouponItems(itemId);
        } else {
            llRomDetail.setVisibility(View.GONE);
            llRomGoods.setVisibility(View.GONE);
        }


        EventTracker.putSingleParam(ItemDetailActivity.this, "item_detail_click", "item_platform_type", goodSource);
        // Local array used only for this browse event; it is separate from the trackParams field
        // used by the favorite request.
        NameValuePair[] trackParams = new ParamPair[2];
        trackParams[0] = new ParamPair("goodSource", goodSource);
        trackParams[1] = new ParamPair("prepage", prePage);
        EventTracker.logEvent(this, "browse_app_commoditydetail", trackParams);


    }

    /**
     * Makes the status bar transparent. initLayout sizes topStatusBar to the status bar height so
     * content is not drawn under it.
     */
    @Override
    protected boolean setStatusBarTran() {
        return true;
    }

    /**
     * Inflates the overflow menu with three entries: home, mine and share. Each entry closes the
     * popup after acting, so the next tap on ivMore opens it again.
     */
    private void createMenuPopup() {
        View menuView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_detail_menu_pop, null);
        menuView.findViewById(R.id.tv_pop_index).setOnClickListener(v -> {
            UIHelper.routeAny(getApplicationContext(), "xsj://index");
            dismissMenuPopup();
        });
        menuView.findViewById(R.id.tv_pop_mine).setOnClickListener(v -> {
            UIHelper.routeAny(getApplicationContext(), "xsj://action_mine");
            dismissMenuPopup();
        });
        menuView.findViewById(R.id.tv_pop_share).setOnClickListener(v -> {
            shareItem();
            EventTracker.logEvent(getBaseContext(), "click_app_commoditydetail_toshare", new ParamPair("", itemId));
            dismissMenuPopup();
        });
        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setTouchable(true);
        menuPopup.setFocusable(true);
        // Before API 23, a PopupWindow without a background does not close on outside touches or
        // back, so an empty BitmapDrawable is set.
        if (Build.VERSION.SDK_INT < 23) {
            menuPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        menuPopup.setOutsideTouchable(true);
    }

    /**
     * Creates the popup on first use, then anchors it below the more icon.
     */
    private void showMenuPopup() {
        if (menuPopup == null) {
            createMenuPopup();
        }
        menuPopup.showAsDropDown(ivMore);
    }

    /**
     * Requires menuPopup to exist. Every caller runs only after showMenuPopup has created it.
     */
    private void dismissMenuPopup() {
        menuPopup.dismiss();
    }

    /**
     * ButterKnife routes these twelve ids here. Three of them (ll_jump_buy, tv_get_coupon,
     * rl_red_buy) all lead to requestBuyLink and differ only in the event they log.
     */
    @OnClick({R.id.iv_back, R.id.tv_click_model, R.id.tv_again, R.id.ll_share, R.id.iv_more, R.id.ll_collect, R.id.ll_copy_tkl, R.id.ll_jump_buy, R.id.tv_get_coupon, R.id.tv_upgrade_immediately, R.id.rl_red_buy, R.id.rl_to_red_index})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                scrollToFinishActivity();
                break;
            case R.id.tv_click_model:

                // The RecyclerView is filled only on demand. When there are no detail images, the
                // whole detail section is hidden instead.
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

                // A pending auth blocks sharing behind the phone verification dialog, and nothing
                // else runs.
                if (XsjApp.getInstance().isTaobaoAuthPending()) {
                    PhoneVerifyDialog.create(ItemDetailActivity.this).show();
                    return;
                }

                // isHomeMode comes from bindItemDetail. For non-"1" sources this button routes to
                // the main page, so the copy-word request is only made for the other sources.
                if (isHomeMode) {
                    UIHelper.routeAny(ItemDetailActivity.this, "xsj://action_main");
                    return;
                }

                requestCopyWord();
                break;
            case R.id.iv_more:
                // The same icon both opens and closes the popup.
                if (menuPopup != null && menuPopup.isShowing()) {
                    dismissMenuPopup();
                } else {
                    showMenuPopup();
                }
                break;
            case R.id.ll_collect:
                // The collect event is logged only when adding a favorite, judged by the state
                // before the toggle request.
                if (!collected) {
                    EventTracker.logEvent(getBaseContext(), "click_app_commoditydetail_collect", new ParamPair("", itemId));
                }
                toggleCollect();
                break;
            case R.id.ll_copy_tkl:
                shareItem();
                EventTracker.logEvent(getBaseContext(), "click_app_commoditydetail_toshare", new ParamPair("", itemId));
                break;
            case R.id.ll_jump_buy:
                requestBuyLink();
                EventTracker.logEvent(getBaseContext(), "click_app_commoditydetail_buy", new ParamPair("", itemId));
                break;
            case R.id.tv_get_coupon:
                requestBuyLink();
                EventTracker.logEvent(getBaseContext(), "click_app_commoditydetail_getcoupon", new ParamPair("", itemId));
                break;
            case R.id.tv_upgrade_immediately:
                // Routes by role: agents go to the equity page at the app's privilege URL, other
                // users to the role-upgrade route, and non-users to the income page.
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
                requestBuyLink();
                break;
            case R.id.rl_to_red_index:
                UIHelper.openBlankPage3(getBaseContext(), null);
                break;
        }
    }

    /**
     * Asks the server for the item's copy word. On success with a non-empty value, copyTkl puts it
     * on the clipboard and the event is logged.
     */
    private void requestCopyWord() {
        if (!requesting) {
            requesting = true;
            showLoading();
            RequestParams params = new RequestParams();
            params.put("itemId", itemId);
            params.put("activityId", activityId);
            params.put("goodSource", goodSource);
            params.put("linkParams", linkParams);
            NetworkManager.getInstance().requestAsync(ApiUrls.API_6_INDEX_GETTKL, HttpType.POST, ItemInfo.class, (isSuccess, errResponse) -> {
                // If the activity is destroyed the callback stops at once, leaving requesting and
                // the loading view as they are, since the page is gone.
                if (mIsDestroy) {
                    return;
                }
                if (isSuccess) {
                    // The callback's second argument holds the parsed body on success and an error
                    // object on failure, which is why the failure branch shows its toString.
                    ItemInfo info = (ItemInfo) errResponse;
                    if (info != null && !TextUtils.isEmpty(info.getTkl())) {
                        copyTkl(info.getTkl());
                        EventTracker.logEvent(getBaseContext(), "click_app_commoditydetail_copyword", new ParamPair("", itemId));
                    }
                } else {
                    showToast(errResponse.toString());
                }
                requesting = false;
                hideLoading();
            }, params.toList());
        }
    }

    /**
     * Sends the favorite request with trackParams, so it describes the item only after a bind has
     * filled that array.
     */
    private void toggleCollect() {

        if (!requesting) {
            requesting = true;
            showProgress();
            try {
                NetworkManager.getInstance().get(ApiUrls.API_1_FAVORITES_SETFAVORITE, ItemDetailBean.class, (isSuccess, errResponse) -> {
                    // Unlike the other request callbacks, this one clears the guard and the
                    // progress view before the destroy check.
                    requesting = false;
                    hideProgress();
                    if (mIsDestroy) {
                        return;
                    }
                    if (isSuccess) {
                        ItemDetailBean bean = (ItemDetailBean) errResponse;
                        // The local state flips only when the server confirms. Otherwise a toast
                        // is shown and the icon stays as it was. A failed request shows no message
                        // at all.
                        if (bean.isCollect()) {
                            collected = !collected;
                            if (collected) {
                                mImgCollect.setImageResource(R.drawable.ic_collect);
                                mTvCollectMsg.setText("");
                                showToast("");
                            } else {
                                mImgCollect.setImageResource(R.drawable.ic_cancle_collect);
                                mTvCollectMsg.setText("");
                                showToast("");
                            }

                        } else {
                            showToast("");
                        }
                    }

                }, trackParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void requestBuyLink() {

        // The phone verification check applies only to source "1". Other sources go straight to
        // the request while auth is pending.
        if (XsjApp.getInstance().isTaobaoAuthPending() && "1".equals(goodSource)) {
            PhoneVerifyDialog.create(ItemDetailActivity.this).show();
            return;
        }
        if (!requesting) {
            requesting = true;
            showLoading();
            RequestParams params = new RequestParams();
            params.put("itemId", itemId);
            params.put("activityId", activityId);
            params.put("goodSource", goodSource);
            params.put("linkParams", linkParams);
            // The two route-derived flags go in as "1" or empty, in the same way as the matching
            // detail request fields.
            params.put("", extraParam2);
            params.put("", isBijia ? "1" : "");
            params.put("isTargetSearch", isTargetSearch ? "1" : "");
            NetworkManager.getInstance().requestAsync(ApiUrls.API_6_INDEX_DETAILLINK, HttpType.POST, ItemDetailResp.class, (isSuccess, errResponse) -> {
                if (mIsDestroy) {
                    return;
                }
                if (isSuccess) {
                    // A null response body still clears the guard but opens nothing.
                    ItemDetailResp resp = (ItemDetailResp) errResponse;
                    if (resp != null) {
                        openItemUrl(resp);
                    }
                } else {
                    showToast(errResponse.toString());
                }
                requesting = false;
                hideLoading();
            }, params.toList());
        }

    }

    /**
     * Picks how to open the buy link from goodSource and response flags. The link is dropped when
     * getUrl is empty, even if other URLs are present.
     */
    private void openItemUrl(ItemDetailResp resp) {
        String url = resp.getUrl();
        String tklUrl = resp.getShortUrl();
        String pinGouUrl = resp.getPinGouUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(tklUrl) && tklUrl.startsWith("")) {
            UIHelper.routeAny(this, tklUrl);
            return;
        }
        // Source "3" has two paths. With pinGouType 1, a view intent is sent when the scheme can
        // be handled and pinGouUrl exists, and tklUrl is routed otherwise. Any other value opens
        // the Kepler web view, and when its callback reports code 3, tklUrl is routed instead.
        if ("3".equals(goodSource)) {
            if (pinGouType == 1) {
                boolean result = UIHelper.canHandleUri(ItemDetailActivity.this, "openapp.jdpingou://");
                if (result && !TextUtils.isEmpty(pinGouUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pinGouUrl));
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(tklUrl)) {
                    UIHelper.routeAny(this, tklUrl);
                }
            } else {
                KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
                OpenAppAction action = (code, message) -> {
                    if (code == 3 && !TextUtils.isEmpty(tklUrl)) {
                        UIHelper.routeAny(ItemDetailActivity.this, tklUrl);
                    }
                };
                KeplerApiManager.getWebViewService().openAppWebViewPage(ItemDetailActivity.this, url, keplerAttachParameter, action);
            }
        } else if (isPddSource()) {
            if (isTargetSearch && resp.getIsNeedOauth() == 1) {
                HsAlertDialog hsAlertDialog = new HsAlertDialog.Builder(this)
                        .setImageResource(R.drawable.ic_dialog_pdd_oauth)
                        .setTitle(getString(R.string.pdd_oauth_tip_title))
                        .setContent(Html.fromHtml(getString(R.string.pdd_oauth_tip_html)))
                        .setButtonLayout(1)
                        .setRightTopButton("前往拼多多授权", dialog1 -> {
                            openPinduoduoOrUrl(resp.getOauthUrl(), resp.getOauthHttpUrl());
                            dialog1.dismiss();
                        })
                        .build();
                hsAlertDialog.setCanceledOnTouchOutside(true);
                hsAlertDialog.show();
                return;
            } else if (isBijia) {
                HsAlertDialog hsAlertDialog = new HsAlertDialog.Builder(this)
                        .setImageResource(R.drawable.ic_dialog_bijia_tag)
                        .setTitle(getString(R.string.pdd_bijia_notice_title))
                        .setSubtitle(getString(R.string.pdd_bijia_notice))
                        .setButtonLayout(1)
                        .setRightTopButton(String.format(getString(R.string.share_earn_with_money), fee), dialog1 -> {
                            shareItem();
                            dialog1.dismiss();
                        })
                        .setLeftBottomButton("", dialog1 -> {
                            openPinduoduoOrUrl(url, tklUrl);
                            dialog1.dismiss();
                        })
                        .build();
                hsAlertDialog.setCanceledOnTouchOutside(true);
                hsAlertDialog.show();
                return;
            } else {
                openPinduoduoOrUrl(url, tklUrl);
            }

        } else if ("5".equals(goodSource) || "6".equals(goodSource)) {
            UIHelper.openUrlOrFallback(ItemDetailActivity.this, url, tklUrl);
        } else {
            // openUrl may show the tip popup instead of opening the link. In that case the user
            // has to tap again to reach the link.
            openUrl(url);
        }
        // Logged on every path that does not return early, including the Kepler path, whose final
        // outcome arrives later through its callback.
        EventTracker.putSingleParam(getBaseContext(), "get_coupon_click", "item_platform_type", goodSource);
    }

    /**
     * Opens url directly only when the scheme checked by canHandleUri can be handled and url
     * starts with the matching prefix. Otherwise tklUrl is routed, and when that is empty too,
     * nothing happens.
     */
    private void openPinduoduoOrUrl(String url, String tklUrl) {
        boolean result = UIHelper.canHandleUri(ItemDetailActivity.this, "pinduoduo://");
        if (result && url.startsWith("pinduoduo")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(tklUrl)) {
                UIHelper.routeAny(this, tklUrl);
            }
        }
    }

    /**
     * Called at the end of each successful bind with an item. topBarBottom is read at that moment,
     * so every section offset below is measured relative to the top bar's bottom edge.
     */
    private void setupScrollListener() {
        topBarBottom = rlTopbar.getBottom();
        scrollView.setOnScrollChanged(new ItemDetailScrollView.OnScrollChanged() {
            @Override
            public void onScrolled(int changeX, int changeY, int oldX, int oldY) {
                // Fades the bar in across the banner's height. With bannerWidth 1080 and changeY
                // 540, the alpha is 540*255/1080 = 127; past the banner the alpha is simply left
                // at its last value.
                if (bannerWidth > 0 && changeY >= 0 && changeY <= bannerWidth) {
                    if (rlTopbar != null) {
                        rlTopbar.getBackground().setAlpha((changeY * 255) / bannerWidth);
                    }
                }
                // Switches to the dark icons and shows the tab menu once the integer alpha exceeds
                // 150. With bannerWidth 1080 that starts at changeY 640, because 639*255/1080 =
                // 150 but 640*255/1080 = 151.
                if (bannerWidth > 0 && (changeY * 255) / bannerWidth > 150 && ivBack != null) {
                    llMenu.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.drawable.ic_toolbar_back_44);
                    ivMore.setImageResource(R.drawable.ic_detail_more_menu_scroll);
                } else {
                    llMenu.setVisibility(View.GONE);
                    ivBack.setImageResource(R.drawable.arrows_nav_white);
                    ivMore.setImageResource(R.drawable.ic_detail_more_menu_normal);
                }

                // Picks a tab from the scroll position against the detail and recommendation
                // dividers. A position exactly at a divider's offset matches no branch, so the
                // previous tab stays highlighted.
                if (scrollView.getScrollY() < detailLine.getTop() - topBarBottom) {
                    highlightTab(1);
                } else if (scrollView.getScrollY() < romLine.getTop() - topBarBottom && scrollView.getScrollY() > detailLine.getTop() - topBarBottom) {
                    highlightTab(2);
                } else if (scrollView.getScrollY() > romLine.getTop() - topBarBottom) {
                    highlightTab(3);
                }
            }

            @Override
            public void onTouchStateChanged(boolean isTouching) {

            }
        });
        // Tapping a tab scrolls its section to just below the top bar and highlights the tab
        // directly, without waiting for the scroll callback.
        llDetailInfo.setOnClickListener(v -> {
            scrollView.scrollTo(0, llImages.getTop() - topBarBottom);
            highlightTab(2);
        });
        llBody.setOnClickListener(v -> {
            scrollView.scrollTo(0, 0);
            highlightTab(1);
        });

        llRomGoods.setOnClickListener(view -> {
            scrollView.scrollTo(0, romLine.getTop() - topBarBottom);
            highlightTab(3);
        });

    }

    /**
     * Created once and reused by highlightTab on every scroll event, so no new Typeface is looked
     * up per event.
     */
    private final Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
    private final Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

    /**
     * Clears all three tab markers and bold titles, then marks tab 1 (main body), 2 (detail) or 3
     * (recommendations). Any other index leaves every tab plain.
     */
    private void highlightTab(int index) {
        botDetail.setVisibility(View.INVISIBLE);
        botBody.setVisibility(View.INVISIBLE);
        botRomGoods.setVisibility(View.INVISIBLE);
        tvBody.setTypeface(normalTypeface);
        tvRomGoods.setTypeface(normalTypeface);
        tvDetail.setTypeface(normalTypeface);

        if (index == 1) {
            botBody.setVisibility(View.VISIBLE);
            tvBody.setTypeface(boldTypeface);
        } else if (index == 2) {
            botDetail.setVisibility(View.VISIBLE);
            tvDetail.setTypeface(boldTypeface);
        } else if (index == 3) {
            botRomGoods.setVisibility(View.VISIBLE);
            tvRomGoods.setTypeface(boldTypeface);
        }
    }


    /**
     * If a tip is pending, the first call shows the popup and clears the flag instead of opening,
     * so the next call opens the URL. The progress view shown here is hidden again in onStop.
     */
    private void openUrl(String url) {
        if (tipPending && tipInfo != null) {
            new Double11PopupDialog(this, tipInfo).show();
            tipPending = false;
            return;
        }
        showProgress();
        ZoneJumpUtils.openUrl(this, url);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the progress view from openUrl once another screen covers this one.
        hideProgress();
    }

    /**
     * Bottom edge of the top bar, captured in setupScrollListener. It is subtracted from section
     * offsets so scroll targets land just under the bar.
     */
    int topBarBottom = 0;


    /**
     * Loads the recommended items for the given id. An empty list or a failed request hides both
     * the section and its tab; a non-empty list shows the section and leaves the tab as the layout
     * defines it.
     */
    public void loadCouponItems(String itemId) {

        NetworkManager.getInstance().get(ApiUrls.API_5_INDEX_GETRECOMMENDITEMS, CouponItemResp.class, (isSuccess, errResponse) -> {
            if (mIsDestroy) {
                return;
            }
            if (isSuccess) {
                CouponItemResp resp = (CouponItemResp) errResponse;
                if (resp.getCouponItems() != null && resp.getCouponItems().size() > 0) {
                    llRomDetail.setVisibility(View.VISIBLE);
                    llRomDetail.setRomData(resp.getCouponItems());
                } else {
                    llRomDetail.setVisibility(View.GONE);
                    llRomGoods.setVisibility(View.GONE);
                }
            } else {
                llRomDetail.setVisibility(View.GONE);
                llRomGoods.setVisibility(View.GONE);
            }
        }, new ParamPair("itemId", itemId));
    }

    /**
     * Builds a new adapter on every call, so tapping the button twice reloads the list instead of
     * appending to it.
     */
    private void showDetailImages(List<String> items) {
        if (items != null && items.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mTvClickModel.setVisibility(View.GONE);
        }
        // Runs even when items is empty, in which case the list stays hidden and the button stays
        // visible.
        imageAdapter = new BaseImageAdapter(getBaseContext(), items);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Must run after binding and before any scrolling. It sizes the status bar spacer, starts the
     * top bar fully transparent, and gives the RecyclerView a layout manager that cannot scroll.
     */
    private void initLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topStatusBar.getLayoutParams();
        params.height = ScreenUtils.getInstance(this).getStatusBarHeight();
        topStatusBar.setLayoutParams(params);
        rlTopbar.getBackground().setAlpha(0);
        // Vertical scrolling is turned off so the image list lays out at full height inside the
        // outer ItemDetailScrollView, which does all the scrolling.
        layoutManager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        showAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.float_view_in);
        hideAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.float_view_out);
    }

    /**
     * Writes the whole detail response into the page and stores linkParams, isHomeMode,
     * pinGouType, collected, tipInfo, isBijia, fee and trackParams for the click handlers. Later
     * blocks override visibility set by earlier ones, so the order of these blocks decides what is
     * finally shown.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindItemDetail(ItemDetailResp info) {
        // A null response returns at once. Since the caller has already hidden the shade, the page
        // then shows neither content nor the empty state.
        if (info == null) {
            return;
        }
        linkParams = info.getLinkParams();

        // Each source gets its bottom icon, share label and isHomeMode. Sources "5" and "6" also
        // hide the collect button; only the last branch keeps the copy-word mode.
        if ("3".equals(goodSource)) {
            mLlShopName.setVisibility(View.GONE);
            mImgBottom.setImageResource(R.drawable.ic_item_shouye);
            tvShare.setText("");
            isHomeMode = true;
        } else if (isPddSource()) {
            mLlShopName.setVisibility(View.VISIBLE);
            mImgBottom.setImageResource(R.drawable.ic_item_shouye);
            tvShare.setText("");
            isHomeMode = true;
        } else if ("5".equals(goodSource) || "6".equals(goodSource)) {
            mLlCollect.setVisibility(View.GONE);
            mLlShopName.setVisibility(View.VISIBLE);
            mImgBottom.setImageResource(R.drawable.ic_item_shouye);
            tvShare.setText("");
            isHomeMode = true;
        } else {
            mLlShopName.setVisibility(View.VISIBLE);
            mImgBottom.setImageResource(R.drawable.ic_copy_tkl_v2);
            tvShare.setText("");
            isHomeMode = false;
        }

        //拼购类型处理
        pinGouType = info.getIsPinGou();

        collected = info.isFavoriteStatus();
        if (collected) {
            mImgCollect.setImageResource(R.drawable.ic_collect);
            mTvCollectMsg.setText("");
        } else {
            mImgCollect.setImageResource(R.drawable.ic_cancle_collect);
            mTvCollectMsg.setText("");
        }

        // The popup is only armed when it has a non-empty image and getIsShow returns 1. tipInfo
        // is stored even when it is not armed.
        if (info.getTipInfo() != null) {
            tipInfo = info.getTipInfo();
            if (!TextUtils.isEmpty(tipInfo.getImg()) && tipInfo.getIsShow() == 1) {
                tipPending = true;
            }
        }
        ItemInfo item = info.getItemInfo();
        ShopInfo shopInfo = info.getShopInfo();
        userList = info.getUserList();

        // A null item shows the shade and the empty state. The scroll listener is then never
        // installed.
        if (item != null) {
            // Falls back to a one-image banner made from the main image. With neither, the banner
            // is not set up and bannerWidth stays 0.
            if (item.getAuctionImages() != null && item.getAuctionImages().size() > 0) {
                setupBanner(item.getAuctionImages());
            } else {
                if (!TextUtils.isEmpty(item.getImage())) {
                    List<String> images = new ArrayList<>();
                    images.add(item.getImage());
                    setupBanner(images);
                }
            }
            isBijia = item.getIsBijia() == 1;
            // With isAbSingle "1", the copy-word button is disabled and its price text is
            // replaced.
            if (!TextUtils.isEmpty(isAbSingle) && "1".equals(isAbSingle)) {
                mLlCopyTkl.setEnabled(false);
                mTvSharePrice.setText("");
            } else {
                mLlCopyTkl.setEnabled(true);
            }

            // The fee display depends on the role. Agents at level six see the senior block
            // instead of the fee row; other agents see the fee and the upgrade return; non-agent
            // users get the alternate texts; people who are not users see coupon wording only.
            if (XsjApp.getInstance().isLorridorUser()) {
                llFeeInfo.setVisibility(View.VISIBLE);
                tvCopyTkl.setVisibility(View.VISIBLE);
                mTvSharePrice.setVisibility(View.VISIBLE);
                tvPinPrice.setVisibility(View.VISIBLE);
                mTvOrderPrice.setVisibility(View.VISIBLE);

                tvCopyTkl.setText("");
                if (!TextUtils.isEmpty(isAbSingle) && "1".equals(isAbSingle)) {
                    mTvSharePrice.setText("");
                } else {
                    mTvSharePrice.setText(String.format("", item.getFee()));
                }
                tvPinPrice.setText("");
                mTvOrderPrice.setText(String.format("", item.getFee()));

                if (XsjApp.getInstance().isAgent()) {
                    mTvplaceOrderOeturn.setText("");
                    if (XsjApp.getInstance().isLevelSixAgent()) {
                        llFeeInfo.setVisibility(View.GONE);
                        llSeniorColonel.setVisibility(View.VISIBLE);
                        tvSeniorColonel.setText(String.format("", item.getFee()));
                    } else {
                        tvFeeInfoFee.setText(String.format("", item.getFee()));
                        mTvUpgradeTip.setText("");
                        mTvUpgradeReturn.setText(String.format("", item.getUpFee()));
                        mTvUpgradeImmediately.setText("");
                    }

                } else {
                    tvCopyTkl.setText("");
                    tvCopyTkl.setVisibility(View.VISIBLE);
                    mTvSharePrice.setVisibility(View.GONE);
                    tvPinPrice.setText("");
                    tvPinPrice.setVisibility(View.VISIBLE);
                    mTvOrderPrice.setVisibility(View.GONE);
                    mTvplaceOrderOeturn.setText("");
                    mTvUpgradeTip.setText("成为合伙人可返");
                    mTvUpgradeReturn.setText("" + item.getUpFee());
                    mTvUpgradeImmediately.setText("");
                }

                // For source "2" items flagged isBijia, both button texts are replaced after the
                // role branch has set them.
                if (isPddSource() && isBijia) {
                    tvPinPrice.setText("");
                    mTvOrderPrice.setText("");
                }
            } else {
                llFeeInfo.setVisibility(View.GONE);
                tvCopyTkl.setVisibility(View.VISIBLE);
                mTvSharePrice.setVisibility(View.GONE);
                tvPinPrice.setVisibility(View.VISIBLE);
                mTvOrderPrice.setVisibility(View.GONE);
                tvCopyTkl.setText("");
                // Only the strings "0" and "0.0" count as no coupon. For example, "5" selects the
                // wording with the amount, while "0.00" would still be treated as a coupon.
                if (!TextUtils.isEmpty(item.getAmount()) && !item.getAmount().equals("0") && !item.getAmount().equals("0.0")) {
                    tvPinPrice.setText(String.format(getString(R.string.get_coupon_to_buy_with_num), item.getAmount()));
                } else {
                    tvPinPrice.setText(getString(R.string.get_coupon_to_buy));
                }


            }

            // When a bounty has both a prefix and a price, they are appended in bold orange markup
            // and parsed with Html.fromHtml. Otherwise the allowance text is shown plain.
            if (!TextUtils.isEmpty(item.getAllowanceText())) {
                mTvAllowance.setVisibility(View.VISIBLE);
                BountyBean bountyBean = item.getBounty();
                if (bountyBean != null && !TextUtils.isEmpty(bountyBean.getPricePre()) && !TextUtils.isEmpty(bountyBean.getPrice())) {
                    String strJs = item.getAllowanceText() + "+<strong><font color=#EF9C00>" + bountyBean.getPricePre() + bountyBean.getPrice() + "</font></strong>";
                    Spanned sp = Html.fromHtml(strJs);
                    mTvAllowance.setText(sp);
                } else {
                    mTvAllowance.setText(item.getAllowanceText());
                }
            }
            // The tip source is chosen in order: the route's notice first, then the response's
            // notice for source "2" only, and otherwise the tip is hidden.
            if (!TextUtils.isEmpty(blackNotice)) {
                tvBijiaTip.setVisibility(View.VISIBLE);
                tvBijiaTip.setText(blackNotice);
            } else if (!TextUtils.isEmpty(item.getPddBijiaNotice()) && isPddSource()) {
                tvBijiaTip.setVisibility(View.VISIBLE);
                tvBijiaTip.setText(item.getPddBijiaNotice());
            } else {
                tvBijiaTip.setVisibility(View.GONE);
            }

            // Overrides the fee row visibility set by the role branch above.
            if (isBijia && isPddSource()) {
                llFeeInfo.setVisibility(View.GONE);
            }
            fee = item.getFee();

            PreInfoBean preInfoBean = item.getPreInfoBean();
            // Presale needs getIsPreCell to equal 1. When it does not, a separate pre-tip with
            // getIsPre 1 can still restyle the buy button.
            boolean isPreSale = (preInfoBean != null) && (preInfoBean.getIsPreCell() == 1);
            if (isPreSale) {
                tvPreTip.setVisibility(View.VISIBLE);
                tvPreTip.setText(preInfoBean.getTailPriceTime());
                tvPreTip.setTextColor(ContextCompat.getColor(this, R.color.color_9116FE));
                tvPreTip.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4E7FF));
                tvPinPrice.setText("");
                mTvOrderPrice.setVisibility(View.VISIBLE);
                applyPresaleStyle(preInfoBean);
            } else {
                if (item.getPreTipBean() != null && item.getPreTipBean().getIsPre() == 1) {
                    tvPreTip.setVisibility(View.VISIBLE);
                    tvPreTip.setText(item.getPreTipBean().getText());
                    tvCopyTkl.setVisibility(View.VISIBLE);
                    mTvSharePrice.setVisibility(View.GONE);
                    tvPinPrice.setVisibility(View.VISIBLE);
                    mTvOrderPrice.setVisibility(View.GONE);
                    tvCopyTkl.setText("");
                    llJumpBuy.setBackground(getResources().getDrawable(R.drawable.self_green_btn_right));
                    tvPinPrice.setText(item.getPreTipBean().getBtnText());
                }
            }
            // Uses the same "0"/"0.0" rule as above. The coupon view's click also goes to
            // requestBuyLink.
            if (!TextUtils.isEmpty(item.getAmount()) && !item.getAmount().equals("0") && !item.getAmount().equals("0.0")) {
                rlCouponView.setCouponData(item.getAmount(), item.getCouponDate(), item.getCouponUseLimit());
                rlCouponView.setClickCouponCallBack(() -> requestBuyLink());
            } else {
                rlCouponView.setVisibility(View.GONE);
            }

            // Saved for the tv_click_model handler. The images themselves are loaded only when
            // that button is tapped.
            detailImages = item.getDetailImages();
            if (detailImages != null && detailImages.size() > 0) {
                llImages.setVisibility(View.VISIBLE);
                llDetailInfo.setVisibility(View.VISIBLE);
            } else {
                llImages.setVisibility(View.GONE);
                llDetailInfo.setVisibility(View.GONE);
            }

            // Only the first activity logo is used, and only when it is non-empty.
            String actLogo = "";
            if (item.getActLogo() != null && item.getActLogo().size() > 0 && !TextUtils.isEmpty(item.getActLogo().get(0))) {
                actLogo = item.getActLogo().get(0);
            }
            tvTitle.setTextSize(16);
            if (item.getTags() != null && item.getTags().size() > 0) {
                //含标签
                tvTitle.setIcon2AndText(item.getTags(), item.getTitle(), actLogo);
            } else {
                tvTitle.setIconAndText("", item.getTitle(), actLogo);
            }


            // The bounty block shows the time and the price independently. A missing prefix leaves
            // the layout's text in place.
            BountyBean bountyBean = item.getBounty();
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

            // A long press on the title passes the title to TradeUtils.openTradeCode.
            tvTitle.setOnLongClickListener(v -> {
                TradeUtils.openTradeCode(this, item.getTitle(), "");
                return true;
            });
            // Prefers the response-level item id and falls back to the item's own id. Every slot
            // gets an empty string instead of null.
            if (!TextUtils.isEmpty(info.getItemId())) {
                trackParams[0] = new ParamPair("", TextUtils.isEmpty(info.getItemId()) ? "" : info.getItemId());
            } else {
                trackParams[0] = new ParamPair("", TextUtils.isEmpty(item.getItemId()) ? "" : item.getItemId());
            }
            trackParams[1] = new ParamPair("type", goodSource);
            trackParams[2] = new ParamPair("title", TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            trackParams[3] = new ParamPair("price", TextUtils.isEmpty(item.getPrice()) ? "" : item.getPrice());
            trackParams[4] = new ParamPair("originalPrice", TextUtils.isEmpty(item.getOriginPrice()) ? "" : item.getOriginPrice());

            // For presale, the price icon is replaced by the end text and the reserve block is
            // shown. The introduction line is hidden when there is no text for it.
            if (isPreSale) {
                ivPricePreIcon.setVisibility(View.GONE);
                tvEndText.setVisibility(View.VISIBLE);
                tvEndText.setText(preInfoBean.getEndText());
                rlPreTop.setVisibility(View.VISIBLE);
                tvReservePrice.setText(preInfoBean.getReservePrice());
                if (TextUtils.isEmpty(preInfoBean.getPreIntroduce())) {
                    tvReserveTip.setVisibility(View.GONE);
                } else {
                    tvReserveTip.setVisibility(View.VISIBLE);
                    tvReserveTip.setText(preInfoBean.getPreIntroduce());
                }
            }

            // Outside presale, the first character of the price is dropped, so a price with a
            // one-character prefix such as "X19.9" shows as "19.9". An empty price shows as "".
            String newPrice = isPreSale ? preInfoBean.getEndPrice() : TextUtils.isEmpty(item.getPrice()) ? "" : item.getPrice().substring(1);
            String originPrice = isPreSale ? String.format(getString(R.string.pre_sale_price_format), preInfoBean.getTotalPrice()) : String.format(getString(R.string.origin_price_format), item.getOriginPrice());
            tvOriginPrice.setText(originPrice);
            tvPrice.setText(newPrice);
            String monthSaleString = String.format(getBaseContext().getString(R.string.coupon_monthSale), item.getMonthSales());
            tvMonthSale.setText(monthSaleString);

            if (TextUtils.isEmpty(item.getDeposit())) {
                tvRecommend.setVisibility(View.GONE);
            } else {
                tvRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setText(item.getDeposit());
            }

            // The recommendation text is always set, but its row is hidden for sources "3" and "6"
            // and whenever the text is empty.
            tvRom.setText(item.getRecommend());
            final String recommend = item.getRecommend();
            if (!TextUtils.isEmpty(recommend)) {
                if ("3".equals(goodSource) || "6".equals(goodSource)) {
                    llRom.setVisibility(View.GONE);
                } else {
                    llRom.setVisibility(View.VISIBLE);
                }
                // A long press opens a one-item menu that copies the recommendation text.
                tvRom.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showLongPressMenu(recommend, "");
                        return true;
                    }
                });
            } else {
                llRom.setVisibility(View.GONE);
            }

            // Rebuilds the tag row, limited to one line. Each tag's colors must be valid for
            // Color.parseColor, which throws IllegalArgumentException on a malformed string.
            if (item.getaTags() != null && item.getaTags().size() > 0) {
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.reset();
                flowLayout.setMaxLine(1);
                for (ShapeBean tag : item.getaTags()) {
                    View tagView = LayoutInflater.from(this).inflate(R.layout.view_atag_view, flowLayout, false);
                    TextView tvText = (TextView) tagView.findViewById(R.id.tv_text);
                    tvText.setTextColor(Color.parseColor(tag.getTextColor()));
                    tvText.setText(tag.getText());
                    tvText.setBackground(ShapeDrawableFactory.getInstance(this).createSolidRoundDrawable(Color.parseColor(tag.getBaseColor()), tag.getCorner()));
                    flowLayout.addView(tagView);
                }
                flowLayout.invalidate();
            }

            // A reward needs a fee other than "0" or "0.0"; a draw needs a non-empty info string.
            // The red block stays as the layout sets it unless at least one of them is present.
            boolean hasReward = !TextUtils.isEmpty(item.getRpFee()) && !"0".equals(item.getRpFee()) && !"0.0".equals(item.getRpFee());
            boolean hasHongbao = !TextUtils.isEmpty(item.getRpDrawInfo());
            if (hasReward || hasHongbao) {
                mLlRedBlock.setVisibility(View.VISIBLE);
                tvRedActivity.setText("");
                if (hasReward) {
                    rlRedBuy.setVisibility(View.VISIBLE);
                    tvRedFee.setText(String.format(getString(R.string.item_detail_fee), item.getFee()));
                    tvRedAmount.setText(String.format(getString(R.string.item_detail_red), item.getRpFee()));
                } else {
                    rlRedBuy.setVisibility(View.GONE);
                }
                if (hasHongbao) {
                    rlToRedIndex.setVisibility(View.VISIBLE);
                    tvRedTotal.setText(item.getRpDrawInfo());
                } else {
                    rlToRedIndex.setVisibility(View.GONE);
                }
            }


            // Passes goodSource along with the shop info, so the shop view can adjust to the
            // source.
            mLlShopName.setViewData(shopInfo, goodSource);

            // Cleared before refilling, so a reload after a login change does not repeat the buyer
            // entries.
            viewFlipper.removeAllViews();
            if (userList != null && userList.size() > 0) {
                for (UserList userItem : userList) {
                    View item1 = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_item_flipper, null);
                    TextView tv = (TextView) item1.findViewById(R.id.tv_float_str);
                    SimpleDraweeView sdv = (SimpleDraweeView) item1.findViewById(R.id.sdv_float_img);
                    FrescoUtils.loadImage(sdv, userItem.getImage());
                    tv.setText(userItem.getStr());
                    viewFlipper.addView(item1);
                }
            }

            // Installed last, after all views are bound, so topBarBottom and the section positions
            // it reads belong to the filled page.
            setupScrollListener();
        } else {
            llShad.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True when goodSource is "2". The branches in this class that call it handle that source.
     */
    private boolean isPddSource() {
        return "2".equals(goodSource);
    }

    /**
     * Applies server colors to the presale header. Each setting is applied only when non-null, and
     * each value must be parseable by Color.parseColor.
     */
    @SuppressLint("WrongConstant")
    private void applyPresaleStyle(PreInfoBean preInfoBean) {
        mTvOrderPrice.setText(String.format(getString(R.string.rmb_num), preInfoBean.getReservePrice()));
        rlTopPrice.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.bg_item_detail_presell_top));
        rlPreTop.setBackground(ContextCompat.getDrawable(getBaseContext(), R.drawable.bg_item_detail_presell_top));
        // Adds an 8dp bottom margin to the price row in presale mode.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llPrice.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dip2px(getBaseContext(), 8f);
        llPrice.setLayoutParams(layoutParams);
        if (preInfoBean.getDetailSetting() != null) {
            PreInfoBean.DetailSetting setting = preInfoBean.getDetailSetting();
            if (setting.getMainTextClr() != null) {
                tvEndText.setTextColor(Color.parseColor(setting.getMainTextClr()));
                tvPrice.setTextColor(Color.parseColor(setting.getMainTextClr()));
                tvRmb.setTextColor(Color.parseColor(setting.getMainTextClr()));
                tvPreTip.setTextColor(Color.parseColor(setting.getMainTextClr()));
            }
            if (setting.getSubTextClr() != null) {
                tvReservePrice.setTextColor(Color.parseColor(setting.getSubTextClr()));
                tvReserveWithRmb.setTextColor(Color.parseColor(setting.getSubTextClr()));
                tvReserveTip.setTextColor(Color.parseColor(setting.getSubTextClr()));
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke(DensityUtils.dip2px(getBaseContext(), 0.5f), Color.parseColor(setting.getSubTextClr()));
                gradientDrawable.setCornerRadius(DensityUtils.dip2px(getBaseContext(), 2f));
                tvReserveTip.setBackground(gradientDrawable);
            }
            if (setting.getSubTextBkClr() != null) {
                GradientDrawable subDrawable = new GradientDrawable();
                subDrawable.setColor(Color.parseColor(setting.getSubTextBkClr()));
                subDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                tvPreTip.setBackground(subDrawable);

                GradientDrawable subDrawable1 = new GradientDrawable();
                subDrawable1.setColor(Color.parseColor(setting.getSubTextBkClr()));
                subDrawable1.setCornerRadius(DensityUtils.dip2px(getBaseContext(), 2f));
                subDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                tvEndText.setBackground(subDrawable1);
            }

            // A two-color left-to-right gradient needs both colors. When both are present it
            // replaces the presale background set at the start of this method.
            if (setting.getPreSellBk1() != null && setting.getPresellBk2() != null) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(setting.getPreSellBk1()), Color.parseColor(setting.getPresellBk2())});
                rlPreTop.setBackground(gradientDrawable);
                rlTopPrice.setBackground(gradientDrawable);
            }

            if (setting.getPreLogoImg() != null) {
                FrescoUtils.loadImage(sdvPreTagImg, setting.getPreLogoImg());
            }


        }
    }


    /**
     * Shows a dialog with one entry; choosing it copies tag to the clipboard.
     */
    private void showLongPressMenu(String tag, String name) {
        String[] items = new String[]{"" + name};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                copyText(tag);
            }
        }).show();
    }

    /**
     * 加载商品详情
     */
    private void loadItemDetail() {
        showProgress();
        // Normalized here, so activityId is an empty string rather than null for every later
        // request.
        if (TextUtils.isEmpty(activityId)) {
            activityId = "";
        }
        NameValuePair[] pairs = new ParamPair[9];
        pairs[0] = new ParamPair("itemId", itemId);
        pairs[1] = new ParamPair("activityId", activityId);
        pairs[2] = new ParamPair("goodSource", goodSource);
        if (!TextUtils.isEmpty(opsRequestMisc)) {
            pairs[3] = new ParamPair("ops_request_misc", opsRequestMisc);
        } else {
            pairs[3] = new ParamPair("ops_request_misc", "");
        }
        pairs[4] = new ParamPair("positionId", positionId);
        pairs[5] = new ParamPair("", extraParam);
        pairs[6] = new ParamPair("", isBijia ? "1" : "");
        pairs[7] = new ParamPair("isTargetSearch", isTargetSearch ? "1" : "");
        pairs[8] = new ParamPair("shopId", !TextUtils.isEmpty(shopId) ? shopId : "");
        // Switches the field itself, so every later reload also uses the AB detail API.
        if (!TextUtils.isEmpty(isAbSingle) && "1".equals(isAbSingle)) {
            requestType = ApiUrls.API_1_ITEM_ABDETAIL;
        }
        NetworkManager.getInstance().get(requestType, ItemDetailResp.class, (isSuccess, errResponse) -> {
            if (mIsDestroy) {
                return;
            }
            if (isSuccess) {
                hideProgress();
                ItemDetailResp info = (ItemDetailResp) errResponse;
                // The shade is hidden before binding, so a null body leaves the page blank rather
                // than showing the empty state.
                llShad.setVisibility(View.GONE);
                bindItemDetail(info);
            } else {
                hideProgress();
                llShad.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }, pairs);

        // The banner is shown only when the cache already holds data. Otherwise this only starts
        // loading it in the application context, and nothing is shown on this visit.
        MiddleBannerResp middleBanner = (MiddleBannerResp) CacheManager.get(this).getAsObject("save_banner_data");
        if (middleBanner != null) {
            List<MiddleDetialResp> itemDetailBanners = middleBanner.getItemDetail();
            if (itemDetailBanners != null) {
                ZoneJumpUtils.showBannerView(this, mBanner, 3, itemDetailBanners);
            }
        } else {
            ZoneJumpUtils.loadBannerData(getApplicationContext());
        }

    }

    /**
     * Sizes the carousel to a square of screen width and records that width in bannerWidth for the
     * scroll fade.
     */
    private void setupBanner(List<String> images) {
        sliderBanner.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int w = ScreenUtils.getInstance(getBaseContext()).getScreenWidth();
        layoutParams.width = w;
        layoutParams.height = w;
        banner.setLayoutParams(layoutParams);
        bannerWidth = w;
        BannerAdapter<String> adapter = new BannerAdapter<String>(images) {
            @Override
            public void bindImage(SimpleDraweeView simpleDraweeView, String url) {
                FrescoUtils.loadImage(simpleDraweeView, url);
            }
        };
        banner.setAdapter(adapter);
    }

    /**
     * Hands the copy word to TradeUtils.openTradeCode along with its fixed confirmation message.
     */
    private void copyTkl(String tkl) {
        TradeUtils.openTradeCode(this, tkl, "淘口令已复制");
    }

    private void copyText(String tkl) {
        TradeUtils.copyToClipboard(this, tkl);
    }

    @Override
    public void callback(boolean isSuccess) {

    }

    /**
     * Reloads when the auth state has changed since it was last recorded, then flips the record.
     * For example, false at creation and true after logging in elsewhere triggers one reload and
     * stores true. The first resume after onCreate sees equal values and does not reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (XsjApp.getInstance().isTaobaoAuth() != loggedIn) {
            loadItemDetail();
            loggedIn = !loggedIn;
        }
    }

    /**
     * Source "5" opens the share page with shopId. Every other source passes both extra route
     * parameters.
     */
    private void shareItem() {
        if ("5".equals(goodSource)) {
            UIHelper.openGoodsDetailPosition(this, itemId, activityId, goodSource, ApiUrls.API_1_INDEX_GETSHAREINFONEW, shopId);
        } else {
            UIHelper.openGoodsDetailWithSearch(this, itemId, activityId, goodSource, ApiUrls.API_1_INDEX_GETSHAREINFONEW, extraParam, extraParam2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flipper is stopped only inside the banner check. Both steps come before unbind,
        // which releases the bound views.
        if (banner != null) {
            banner.reset();
            viewFlipper.stopFlipping();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
