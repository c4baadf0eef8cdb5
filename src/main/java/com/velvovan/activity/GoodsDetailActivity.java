/*
 * Shows one discounted goods item, identified by an activity id and a goods id, and lets the user
 * pick a specification to buy it now or add it to the cart. onCreate reads the ids and calls
 * loadGoodsDetail. That response is stored in goodsInfo, and bindGoodsInfo spreads it over the
 * title, price, banner, spec list, shop, rating, fee, tag and flash-sale sections, then posts a
 * message that fetches the purchase barrage. Tapping buy or add-to-cart runs fetchSku,
 * buildSkuModel, initSkuModel and showSkuPopup, which turn the SKU response into a SkuSelector and
 * SkuStore shown in a BabyPopWindow. The popup's onItemClick drives checkSku, which opens the
 * order page, calls addToCart or rebuilds the popup from a refreshed SKU list. The requesting flag
 * is shared by all three requests so only one runs at a time, and addToCartMode records which
 * button started the flow.
 */
package com.velvovan.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.FlashSaleEntity;
import com.belrilin.modules.zy.entity.SevenReturnEntity;
import com.belrilin.modules.zy.view.adapter.ZyEvaluateAdapter;
import com.velvovan.Sku.BaseSkuModel;
import com.velvovan.Sku.GoodsDetailsModel;
import com.velvovan.Sku.SkuSelector;
import com.velvovan.Sku.SkuStore;
import com.velvovan.Sku.SkuUtils;
import com.velvovan.Sku.TagClickListener;
import com.velvovan.Sku.model.GoodsModel;
import com.velvovan.Sku.model.SkuBean;
import com.velvovan.Sku.view.BabyPopWindow;
import com.velvovan.adapter.IndexFragmentItemAdapter;
import com.velvovan.adapter.SkuTagAdapter;
import com.velvovan.adapter.TypeListAdapter;
import com.velvovan.bean.BarrageResp;
import com.velvovan.bean.CheckSkuBean;
import com.velvovan.bean.CommentItemBean;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.KeyValueBean;
import com.velvovan.weiget.DetailTimeCountDownView;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.BaseImageAdapter;
import com.lorridor.base.BaseActivity;
import com.lorridor.bean.BountyBean;
import com.lorridor.bean.UserList;
import com.lorridor.common.bean.NameValuePair;
import com.lorridor.common.bean.ParamPair;
import com.lorridor.common.bean.TimeBean;
import com.lorridor.common.network.callback.NetworkCallback;
import com.lorridor.common.network.request.ApiUrls;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.EventTracker;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.TimeUtils;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.ItemDetailScrollView;
import com.lorridor.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GoodsDetailActivity extends BaseActivity implements BabyPopWindow.OnItemClickListener {


    /**
     * Message code sent by loadGoodsDetail after a successful bind; MessageHandler reacts to it
     * only by calling requestBarrage.
     */
    private static final int SHOW_DIALOG = 2;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_do_share)
    TextView tvDoShare;
    @BindView(R.id.tv_rmb)
    TextView tvRmb;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_shop_logo)
    SimpleDraweeView sdvShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_cart_num)

    TextView tvCart;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.infinite_banner)
    BannerView banner;
    @BindView(R.id.tv_jump_shop)
    TextView tvJumpShop;
    @BindView(R.id.rat_bar)
    RatingBar ratingBar;
    @BindView(R.id.rec_detail_image)
    RecyclerView recDetailImage;
    private Unbinder unbinder;
    @BindView(R.id.rec_recycle_view)
    RecyclerView recRecycleView;
    @BindView(R.id.ll_base_info)
    RelativeLayout llBaseInfo;
    @BindView(R.id.shd_view)
    View shadView;
    @BindView(R.id.scrollView)
    ItemDetailScrollView scrollView;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.filpper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv_more_red)
    TextView tvMoreRed;
    @BindView(R.id.rl_red_view)
    RelativeLayout rlRedView;
    @BindView(R.id.tv_server)
    TextView tvServer;
    //选择规格弹框
    SkuSelector skuManager;
    private SkuStore skuConfig;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private Badge serverBadge;
    List<String> detailImages = new ArrayList<>();
    @BindView(R.id.top_status_bar)
    View topStatusBar;
    @BindView(R.id.red_flow_view)
    FlowLayout flRedView;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.ll_fee_back)
    LinearLayout llFeeBack;

    @BindView(R.id.tv_normal_origin_price)
    TextView tvNormalOriginPrice;

    private String activityId, goodsId;
    @BindView(R.id.tv_no_evaluate)
    TextView tvNoEvaluate;
    private Badge cartBadge;

    /**
     * requesting is set before and cleared after each of the SKU list, SKU check and add-to-cart
     * requests, so a second tap while one is in flight is ignored. addToCartMode is set by the
     * tapped button and read later in checkSku to choose between adding to the cart and opening
     * the order page.
     */
    private boolean requesting, addToCartMode;

    @BindView(R.id.count_down_view)
    DetailTimeCountDownView countDownView;

    @BindView(R.id.rl_time_less)
    RelativeLayout rlTimeLess;

    @BindView(R.id.flow_view)
    TextView flowLayout;
    @BindView(R.id.tv_flow_tag)
    TextView tvFlowTag;
    @BindView(R.id.flow_view_ing)
    TextView flowLayoutIng;
    @BindView(R.id.slider_banner)
    LinearLayout sliderBanner;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_type_three)
    RelativeLayout mRlTypeThree;
    @BindView(R.id.tv_sk_price)
    TextView mTvSkPrice;
    @BindView(R.id.tv_sk_origin_price)
    TextView mTvSkOriginPrice;
    @BindView(R.id.tv_sk_start_desc)
    TextView mTvSkStartDesc;
    @BindView(R.id.tv_sk_flash_price)
    TextView mTvSkFlashPrice;


    @BindView(R.id.ll_item_detail)
    LinearLayout llItemDetail;
    @BindView(R.id.ll_seven)
    LinearLayout llSeven;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.sdv_seven_logo)
    SimpleDraweeView sdvSevenLogo;

    @BindView(R.id.tv_bounty_price)
    TextView mTvBountyPrice;
    @BindView(R.id.tv_bounty_pricepre)
    TextView mTvBountyPricePre;
    @BindView(R.id.tv_bounty_time)
    TextView mTvBountyTime;
    @BindView(R.id.rl_bounty)
    RelativeLayout mRlBounty;
    @BindView(R.id.ll_bounty)
    LinearLayout mLlBounty;


    @BindView(R.id.ll_type_one)
    LinearLayout mLlTypeOne;

    @BindView(R.id.tv_zy_day)
    TextView mTvZyDay;
    @BindView(R.id.tv_zy_hour)
    TextView mTvZyHour;
    @BindView(R.id.tv_zy_minue)
    TextView mTvZyMinue;
    @BindView(R.id.tv_zy_price)
    TextView mTvZyPrice;
    @BindView(R.id.tv_zy_discount)
    TextView mTvZyDiscount;
    @BindView(R.id.tv_zy_origin_price)
    TextView mTvZyOriginPrice;

    @BindView(R.id.ll_shad_bg)
    LinearLayout llShadBg;
    @BindView(R.id.ll_shad)
    LinearLayout llShad;
    @BindView(R.id.tv_belrilin_factory)
    TextView mTvBelriLinFactory;
    @BindView(R.id.ll_zy_home_page)
    LinearLayout mLlHomePage;


    /**
     * Only one flash-sale timer exists at a time: bindGoodsInfo cancels any previous one before
     * creating a new one, and onDestroy cancels it.
     */
    private CountDownTimer flashCountDown;
    /**
     * Remaining time in seconds taken from the detail response; it is multiplied by 1000 to get
     * the countdown length in milliseconds.
     */
    private long stanStartTime;
    /**
     * Set only from URI parameters and passed on unchanged in the order page bundle built by
     * checkSku.
     */
    private String fromType;
    private Handler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("1014");
        // The handler is bound to the main looper, so requestBarrage runs later on the UI thread,
        // after the detail callback that posts the message has returned.
        messageHandler = new MessageHandler(XsjApp.getAppContext().getMainLooper());
        unbinder = ButterKnife.bind(this);
        // Intent extras take priority; URI parameters are read only when both ids from the extras
        // are empty, and fromType comes only from the URI.
        if (getIntent() != null) {
            activityId = getIntent().getStringExtra("activity_id");
            goodsId = getIntent().getStringExtra("goods_id");
        }
        if (mUriParams != null && TextUtils.isEmpty(activityId) && TextUtils.isEmpty(goodsId)) {
            activityId = mUriParams.get("activityId");
            goodsId = mUriParams.get("goodsId");
            fromType = mUriParams.get("fromType");
        }
        adjustTopBarHeight();
        loadGoodsDetail();

    }


    @Override
    protected void initReqAction() {

    }


    /**
     * One handler for every bottom-bar and overlay button; the buy and add-to-cart cases differ
     * only in the addToCartMode value they set before fetchSku and in the tracking event name.
     */
    @OnClick({R.id.shd_view, R.id.iv_back, R.id.tv_again, R.id.ll_share, R.id.ll_zy_home_page, R.id.ll_server, R.id.tv_add_cart, R.id.tv_buy_now, R.id.fl_cart})
    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.ll_zy_home_page:
                UIHelper.openZiying(this);
                break;
            case R.id.shd_view:
                shadView.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                scrollToFinishActivity();
                break;
            case R.id.tv_add_cart:
                addToCartMode = true;
                fetchSku(button);
                if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.getGoodsTitle())) {
                    EventTracker.putSingleParam(this, "ziying_buycar_click", "activitiy_title", goodsInfo.getGoodsTitle());
                }
                break;

            case R.id.tv_again:
                scrollToFinishActivity();
                break;
            case R.id.ll_share:
                shareGoods();
                if (goodsInfo != null) {
                    EventTracker.putSingleParam(this, "ziying_share_click"
                            , "activitiy_title"
                            , goodsInfo.getGoodsTitle());
                }

                break;

            case R.id.ll_server:
                UIHelper.fetchQqInfo(this);
                break;
            case R.id.tv_buy_now:
                addToCartMode = false;
                fetchSku(button);
                if (goodsInfo != null) {
                    EventTracker.putSingleParam(this, "ziying_buy_click", "activitiy_title", goodsInfo.getGoodsTitle());
                }
                break;
            case R.id.fl_cart:
                UIHelper.openZyCart(this, "zy_item_detail", null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hides the dimming overlay shown with the SKU popup before the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            shadView.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求购买弹幕
     */
    private void requestBarrage() {
        // Called only through MessageHandler after the detail has loaded; users are added to the
        // flipper only when the list is non-empty and the activity has not been destroyed.
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_GOODS_BARRAGE, BarrageResp.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object object) {
                if (isOk) {
                    BarrageResp barrage = (BarrageResp) object;
                    if (barrage != null) {
                        if (barrage.getUserList() != null && barrage.getUserList().size() > 0) {
                            if (!mIsDestroy) {
                                showUserFlipper(barrage.getUserList());
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Sets the placeholder view at the top to the system status bar height so the custom top bar
     * sits below it.
     */
    private void adjustTopBarHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topStatusBar.getLayoutParams();
        params.height = ScreenUtils.getInstance(this).getStatusBarHeight();
        topStatusBar.setLayoutParams(params);
    }

    /**
     * Chooses between three routes by user role: privileged users who are agents get the equity
     * page, other privileged users get the role-upgrade route, and everyone else gets the income
     * route.
     */
    private void openIncomePage() {
        if (XsjApp.getInstance().isLorridorUser()) {
            if (XsjApp.getInstance().isAgent()) {
                UIHelper.openEquityIndex(getBaseContext(), XsjApp.getInstance().getPrivilegeUrl());
            } else {
                UIHelper.routeAny(getBaseContext(), "xsj://hs_scheme/hs_fx/update_role");
            }
        } else {
            UIHelper.routeAny(getBaseContext(), "xsj://income");
        }
    }

    /**
     * The share page receives both ids plus the API constant it should call, so it can fetch share
     * data for this item itself.
     */
    private void shareGoods() {
        EventTracker.putSingleParam(XsjApp.getAppContext(), "ziying_good_share_click", "ziying_activity_id", goodsId);
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        bundle.putString("goodsId", goodsId);
        bundle.putInt("api", ApiUrls.API_V1_SQB_GOODS_SHAREGOODS);
        UIHelper.routeWithBundle(getBaseContext(), "xsj://sqb_share", bundle);
    }


    @Override
    public void onBackPressed() {
        // The overlay is hidden after finish() so it does not stay visible during the closing
        // transition.
        finish();
        shadView.setVisibility(View.GONE);
    }


    /**
     * Loads the goods detail with the activity and goods ids. On success it binds the data and
     * hides the loading layer; on failure it leaves that layer visible, shows the empty view and
     * toasts the error object's text.
     */
    private void loadGoodsDetail() {
        showProgress();
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_GOODS_DETAIL, IndexItemBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object object) {
                // The callback may arrive after the activity is gone or after the views were
                // unbound in onDestroy, so it stops before touching any view.
                if (mIsDestroy || llShad == null) return;
                if (isOk) {
                    IndexItemBean bean = (IndexItemBean) object;
                    goodsInfo = bean;
                    bindGoodsInfo(goodsInfo);
                    Message message = Message.obtain(messageHandler);
                    message.what = SHOW_DIALOG;
                    message.sendToTarget();
                    llShad.setVisibility(View.GONE);
                } else {
                    llShad.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    showToast(object.toString());
                }
                hideProgress();
            }
        }, new ParamPair("activityId", activityId), new ParamPair("goodsId", goodsId));
    }

    /**
     * Last loaded detail response; buttons, the share tracker, tvMoreRed and checkSku read it, and
     * it stays null until loadGoodsDetail succeeds.
     */
    private IndexItemBean goodsInfo;

    /**
     * Binds every section of the page from one detail response; getSkuInfo must return a non-null
     * list because it is iterated without a check.
     */
    private void bindGoodsInfo(IndexItemBean goodsInfo) {
        if (mIsDestroy) return;
        BountyBean bountyBean;
        if (goodsInfo.getFee() != null) {
            String fee = goodsInfo.getFee();
        }
        if (goodsInfo.getUpFee() != null) {
            String upFee = String.format(getString(R.string.ziying_money_format), goodsInfo.getUpFee());
        }
        //刷新基本视图，标题价格销量布局
        bindTitleAndPrice(goodsInfo);
        bountyBean = goodsInfo.getBounty();
        // The bounty row is shown whenever a bounty object exists, while its time and price parts
        // are hidden individually when their strings are empty.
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
        if (goodsInfo.getCoverImage() != null && goodsInfo.getCoverImage().size() > 0) {
            setupBanner(goodsInfo.getCoverImage());
        }
        // Flattens the list of maps into one key/value row per entry, so two maps with two entries
        // each give four rows in the spec list.
        List<KeyValueBean> values = new ArrayList<>();
        for (Map<String, String> map : goodsInfo.getSkuInfo()) {
            for (Map.Entry<String, String> s : map.entrySet()) {
                KeyValueBean keyValue = new KeyValueBean();
                keyValue.setKey(s.getKey());
                keyValue.setValue(s.getValue());
                values.add(keyValue);
            }
        }
        if (!TextUtils.isEmpty(goodsInfo.getLabel())) {
            mTvBelriLinFactory.setVisibility(View.VISIBLE);
            mTvBelriLinFactory.setText(goodsInfo.getLabel());
        } else {
            mTvBelriLinFactory.setVisibility(View.GONE);
        }
        bindSpecList(values);
        bindShopInfo(goodsInfo);
        bindRating(goodsInfo.getScore(), goodsInfo.getComments());
        // Only stored here; the images are bound later by showDetailImages when the scroll
        // listener sees the bottom of the page.
        detailImages = goodsInfo.getDetailImages();
        setupScrollListener();
        bindFeeAndTags(goodsInfo);
        stanStartTime = goodsInfo.getStanStartTime();
        FlashSaleEntity flashSaleEntity = goodsInfo.getFlashSaleEntity();

        // The flash-sale status picks one of three price layouts: 1 shows the upcoming-sale block,
        // 2 shows the running countdown view, and any other value shows the discount block with a
        // day/hour/minute countdown. Without a flash-sale object none of these views are changed.
        if (flashSaleEntity != null) {
            int status = flashSaleEntity.getStatus();
            if (status == 1) {
                //未开始
                bindTagText(tvFlowTag, goodsInfo.getPromotion());
                mLlTypeOne.setVisibility(View.GONE);
                rlTimeLess.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
                mRlTypeThree.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
                    mTvSkPrice.setText(goodsInfo.getPrice());
                }

                mTvSkOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (!TextUtils.isEmpty(goodsInfo.getSellPrice())) {
                    mTvSkOriginPrice.setText(String.format(getString(R.string.product_price_no_space), goodsInfo.getSellPrice()));
                }

                if (!TextUtils.isEmpty(flashSaleEntity.getStartDesc())) {
                    mTvSkStartDesc.setText(flashSaleEntity.getStartDesc());
                }


                if (!TextUtils.isEmpty(flashSaleEntity.getPrice())) {
                    mTvSkFlashPrice.setText(flashSaleEntity.getPrice());
                }
            } else if (status == 2) {
                bindTagText(flowLayoutIng, goodsInfo.getPromotion());
                mLlTypeOne.setVisibility(View.GONE);
                rlTimeLess.setVisibility(View.GONE);
                countDownView.setVisibility(View.VISIBLE);
                mRlTypeThree.setVisibility(View.GONE);
                // A detail response can be bound again, so any running timer is cancelled first to
                // keep two timers from writing to the same views.
                if (flashCountDown != null) {
                    flashCountDown.cancel();
                    flashCountDown = null;
                }
                // For stanStartTime 3600 the timer runs 3,600,000 ms and ticks each second; a tick
                // with 3,599,400 ms left passes 3599 whole seconds to the countdown view.
                flashCountDown = new CountDownTimer(stanStartTime * 1000, 1000) {

                    // Ticks are skipped once the activity is finishing, so a late tick does not
                    // update a view that is going away.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            long time = millisUntilFinished / 1000;
                            countDownView.setTime(time);
                        }
                    }

                    // When time runs out, the countdown shows zero.
                    @Override
                    public void onFinish() {
                        if (!isFinishing()) {
                            countDownView.setTime(0);
                        }
                    }
                };
                flashCountDown.start();
            } else {
                bindTagText(flowLayout, goodsInfo.getPromotion());
                mLlTypeOne.setVisibility(View.VISIBLE);
                rlTimeLess.setVisibility(View.VISIBLE);
                countDownView.setVisibility(View.GONE);
                mRlTypeThree.setVisibility(View.GONE);
                // The discount is shown with the suffix 折 appended, so "8.5" becomes "8.5折".
                if (!TextUtils.isEmpty(goodsInfo.getDiscount())) {
                    mTvZyDiscount.setText(goodsInfo.getDiscount() + "折");
                }

                if (!TextUtils.isEmpty(goodsInfo.getPrice())) {
                    mTvZyPrice.setText(goodsInfo.getPrice());
                }

                mTvZyOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (!TextUtils.isEmpty(goodsInfo.getSellPrice())) {
                    mTvZyOriginPrice.setText(String.format(getString(R.string.product_price_no_space), goodsInfo.getSellPrice()));
                }

                if (flashCountDown != null) {
                    flashCountDown.cancel();
                    flashCountDown = null;
                }
                // Same length as the running-sale timer, but each tick converts the seconds into
                // day, hour and minute text through TimeUtils.createTimeBean; seconds are not
                // shown, and onFinish leaves the last values on screen.
                flashCountDown = new CountDownTimer(stanStartTime * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            TimeBean timeBean = TimeUtils.createTimeBean(millisUntilFinished / 1000);
                            mTvZyDay.setText(timeBean.getDay());
                            mTvZyHour.setText(timeBean.getHour());
                            mTvZyMinue.setText(timeBean.getMin());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                flashCountDown.start();
            }
        }
    }

    /**
     * Binds the commission row, the red tag strip, the more-red link and the seven-day-return row.
     */
    private void bindFeeAndTags(IndexItemBean bean) {
        if (TextUtils.isEmpty(bean.getFee())) {
            llFeeBack.setVisibility(View.GONE);
        } else {
            llFeeBack.setVisibility(View.VISIBLE);
            tvCommission.setText(String.format(getString(R.string.rmb_num), bean.getFee()));
        }

        List<String> reds = bean.getRedTags();
        if (reds != null && reds.size() > 0) {
            rlRedView.setVisibility(View.VISIBLE);
            // Old tag views are removed first so a repeated bind does not stack duplicates, and
            // the flow layout is limited to one line.
            flRedView.removeAllViews();
            flRedView.setMaxLine(1);
            try {
                flRedView.setVisibility(View.VISIBLE);
                for (String s : reds) {
                    TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_shape_text, flRedView, false);
                    textView.setBackground(ContextCompat.getDrawable(this, R.drawable.r2_ffeeee));
                    textView.setText(s);
                    flRedView.addView(textView);
                }
                flRedView.invalidate();
            } catch (Exception e) {
                flRedView.setVisibility(View.INVISIBLE);
            }
        } else {
            rlRedView.setVisibility(View.GONE);
        }

        // Reads the field goodsInfo, not the parameter, when clicked; both refer to the same
        // response because bindGoodsInfo assigns the field first.
        tvMoreRed.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_activity_id", "" + goodsInfo.getActivityId());
            bundle.putString("fromType", "item");
            UIHelper.openBlankPage4(this, bundle);
        });

        // The row is first made visible for any seven-return object, but the title alone decides
        // its final visibility, so an icon without a title still leaves the row hidden.
        SevenReturnEntity sevenReturnEntity = goodsInfo.getSevenReturnEntity();
        if (sevenReturnEntity != null) {
            llSeven.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(sevenReturnEntity.getIcon())) {
                sdvSevenLogo.setVisibility(View.VISIBLE);
                FrescoUtils.loadImage(sdvSevenLogo, sevenReturnEntity.getIcon());
            } else {
                sdvSevenLogo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sevenReturnEntity.getTitle())) {
                llSeven.setVisibility(View.VISIBLE);
                tvSeven.setText(sevenReturnEntity.getTitle());
            } else {
                llSeven.setVisibility(View.GONE);
            }

        } else {
            llSeven.setVisibility(View.GONE);
        }

    }

    /**
     * Only the first promotion string is shown; a null or empty list hides the given view.
     */
    private void bindTagText(TextView textView, List<String> promotion) {
        if (promotion != null && promotion.size() > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(promotion.get(0));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Installs one listener that does two jobs: it loads the detail images the first time the page
     * reaches its bottom, and it slides the cart button out while scrolling and back in after
     * scrolling stops.
     */
    private void setupScrollListener() {
        scrollView.setOnScrollChanged(new ItemDetailScrollView.OnScrollChanged() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {

                // The bottom is reached when the scroll offset is at least the content height
                // minus the visible height. With 3000 px content in a 1800 px view this is scrollY
                // >= 1200, and detailImagesShown keeps the load from happening twice.
                if (scrollView.getScrollY() >= scrollView.getChildAt(0).getHeight() - scrollView.getHeight() && !detailImagesShown) {
                    if (detailImages != null && detailImages.size() > 0) {
                        showDetailImages();
                    }
                }

                // Each scroll event restarts the 100 ms idle timer, so the cart slides back in
                // only after 100 ms without scroll events.
                if (!userScrolling) {
                    scrollIdleTimer.cancel();
                    animateCart(SLIDE_STATE_OFF);
                    scrollIdleTimer.start();
                }
            }


            @Override
            public void onTouchStateChanged(boolean rested) {

                // The flag set here stops onScrolled from restarting the timer. While the value is
                // true the cart is kept out; when it turns false the idle timer is started so the
                // cart returns.
                userScrolling = rested;
                if (scrollIdleTimer != null) {
                    if (rested) {
                        scrollIdleTimer.cancel();
                        animateCart(SLIDE_STATE_OFF);
                    } else {
                        scrollIdleTimer.start();
                    }
                }

            }
        });
    }

    /**
     * Slide states compared against cartSlideState; IN equals the initial value 0, so asking to
     * slide in before any slide out does nothing.
     */
    final static int SLIDE_STATE_IN = 0;
    final static int SLIDE_STATE_OFF = 2;


    /**
     * Runs 100 ms with empty ticks; only its finish matters, and that moves the cart button back
     * into view.
     */
    private CountDownTimer scrollIdleTimer = new CountDownTimer(100, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //购物车按钮恢复显示
            animateCart(SLIDE_STATE_IN);
        }
    };
    TranslateAnimation cartAnimation;

    int cartSlideState = 0;

    boolean userScrolling = false;

    /**
     * Animates the cart button only when it is visible and the requested state differs from the
     * current one. Repeated scroll events therefore do not restart the same animation, and
     * fillAfter keeps it at the end position.
     */
    public void animateCart(int state) {
        if (flCart != null && flCart.getVisibility() == View.VISIBLE) {
            if (cartSlideState != state) {
                cartSlideState = state;
                // Sliding in moves from 50 dp to the right back to its place; sliding out moves
                // from its place to 50 dp right, so the two animations mirror each other.
                if (state == SLIDE_STATE_IN) {
                    cartAnimation = new TranslateAnimation(
                            ScreenUtils.getInstance(this).dpToPx(50),
                            0,

                            0,
                            0);
                } else {
                    cartAnimation = new TranslateAnimation(
                            0,
                            ScreenUtils.getInstance(this).dpToPx(50),

                            0,
                            0);
                }

                cartAnimation.getStartOffset();
                cartAnimation.setFillAfter(true);
                flCart.startAnimation(cartAnimation);
                cartAnimation.setDuration(200);
                cartAnimation.start();
            }

        }
    }

    /**
     * Sets the title, the price, the struck-through original price and a sale count from the user
     * object, then reports a page-view event with both ids and the title.
     */
    private void bindTitleAndPrice(IndexItemBean goodsInfo) {
        tvTitle.setText(goodsInfo.getGoodsTitle());
        tvPrice.setText(goodsInfo.getPrice());
        if (goodsInfo.getUser() != null) {
            // The same text view is set again by bindShopInfo, which bindGoodsInfo calls later, so
            // the shop summary text is what stays on screen.
            tvSaleNum.setText(String.valueOf(goodsInfo.getUser().getNum()));
        }
        // Strike-through and anti-alias are combined in one flag value because setPaintFlags
        // replaces all current flags.
        tvOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (!TextUtils.isEmpty(goodsInfo.getSellPrice())) {
            tvOriginPrice.setText(String.format(getString(R.string.product_price_no_space), goodsInfo.getSellPrice()));
            tvNormalOriginPrice.setText(String.format(getString(R.string.product_price_no_space), goodsInfo.getSellPrice()));
        }

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new ParamPair("ziying_activity_id", activityId));
        pairs.add(new ParamPair("ziying_goodId", goodsId));
        pairs.add(new ParamPair("activitiy_title", goodsInfo.getGoodsTitle()));
        EventTracker.reportPairs(XsjApp.getAppContext(), "ziying_coupon_detail_page", pairs);
    }

    /**
     * One-shot flag set by showDetailImages so the image list is bound once per activity.
     */
    private boolean detailImagesShown;

    /**
     * Fills the detail image list. Its layout manager refuses vertical scrolling and nested
     * scrolling is off, so the list grows to full height and the outer scroll view does all the
     * scrolling.
     */
    private void showDetailImages() {
        detailImagesShown = true;
        LinearLayoutManager childLayoutManager = new LinearLayoutManager(getBaseContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        childLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recDetailImage.setLayoutManager(childLayoutManager);
        BaseImageAdapter mChildAdapter = new BaseImageAdapter(getBaseContext(), detailImages);
        recDetailImage.setNestedScrollingEnabled(false);
        recDetailImage.setAdapter(mChildAdapter);
    }

    private void bindShopInfo(IndexItemBean goodsInfo) {
        FrescoUtils.loadImage(sdvShopLogo, goodsInfo.getLogo());
        tvShopName.setText(goodsInfo.getShopName());
        // Builds an HTML line with the three numbers in red; discount 3.5, min price 9.9 and total
        // 120 give "3.5折起 | 最低9.9元 | 全场120款".
        tvSaleNum.setText(Html.fromHtml(String.format("<font color=\"#ff0000\">%1$s</font>折起 | 最低<font color=\"#ff0000\">%2$s</font>元 | 全场<font color=\"#ff0000\">%3$s</font>款", goodsInfo.getDiscount(), goodsInfo.getMinPrice(), goodsInfo.getTotal())));
        // A three-column grid that cannot scroll in either direction, so the other items of the
        // activity lay out at full height inside the page's scroll view.
        GridLayoutManager childLayoutManager = new GridLayoutManager(getBaseContext(), 3) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // The bundle is built once and captured by the click lambda, so every tap on the shop
        // header opens the same activity page.
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", "" + goodsInfo.getActivityId());
        llBaseInfo.setOnClickListener((view) -> {
            UIHelper.openDefaultPage(getBaseContext(), bundle);
        });
        IndexFragmentItemAdapter mChildAdapter = new IndexFragmentItemAdapter(getBaseContext(), goodsInfo.getItemListBeans(), 3);
        recRecycleView.setLayoutManager(childLayoutManager);
        recRecycleView.setNestedScrollingEnabled(false);
        recRecycleView.setAdapter(mChildAdapter);
        mChildAdapter.notifyDataSetChanged();

    }


    /**
     * The rating bar always shows the score; its secondary progress is filled only when the score
     * is above zero. An empty or null comment list swaps the list for the no-evaluation text.
     */
    private void bindRating(float score, List<CommentItemBean> comments) {

        ratingBar.setRating(score);
        if (score > 0) {
            ratingBar.setSecondaryProgress(100);
        }
        if (comments != null && comments.size() != 0) {
            commentList.setVisibility(View.VISIBLE);
            tvNoEvaluate.setVisibility(View.GONE);
            commentList.setLayoutManager(new LinearLayoutManager(this));
            ZyEvaluateAdapter adapter = new ZyEvaluateAdapter(this, comments);
            commentList.setAdapter(adapter);
            commentList.setNestedScrollingEnabled(false);
        } else {
            commentList.setVisibility(View.GONE);
            tvNoEvaluate.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.comment_list)
    RecyclerView commentList;

    /**
     * Binds the flattened spec rows built in bindGoodsInfo into a list with vertical scrolling and
     * nested scrolling turned off, like the other inner lists.
     */
    private void bindSpecList(List<KeyValueBean> titles) {
        TypeListAdapter childAdapter = new TypeListAdapter(getBaseContext(), titles);
        LinearLayoutManager childLayoutManager = new LinearLayoutManager(getBaseContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        childLayoutManager.setOrientation(RecyclerView.VERTICAL);

        listView.setLayoutManager(childLayoutManager);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(childAdapter);
    }


    /**
     * Each user gets one inflated flipper item with an avatar and text; items are appended, so
     * calling this twice would add the users again.
     */
    private void showUserFlipper(List<UserList> userLists) {
        if (userLists != null && userLists.size() > 0) {
            for (UserList userList : userLists) {
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_item_flipper, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_float_str);
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.sdv_float_img);
                FrescoUtils.loadImageInto(userList.getImage(), simpleDraweeView);
                textView.setText(userList.getStr());
                viewFlipper.addView(view);

            }
        }
    }

    /**
     * Makes the banner a square as wide as the screen; on a 1080 px wide screen it is 1080 by
     * 1080.
     */
    private void setupBanner(final List<String> images) {
        sliderBanner.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        int width = ScreenUtils.getInstance(getBaseContext()).getScreenWidth();
        params.height = width;
        params.width = width;
        banner.setLayoutParams(params);
        banner.setAdapter(new BannerAdapter(images) {
            @Override
            public void bindImage(SimpleDraweeView imageView, Object o) {

                loadImage(imageView, (String) o);
            }

            private void loadImage(SimpleDraweeView imageView, String path) {
                FrescoUtils.loadImage(imageView, path);
            }
        });
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Stops the banner and flipper, unbinds the views and cancels both timers, so nothing ticks
     * after destruction. The view-null checks in the network callbacks depend on the unbind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.reset();
            viewFlipper.stopFlipping();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (flashCountDown != null) {
            flashCountDown.cancel();
            flashCountDown = null;
        }
        // The idle timer is set to null after cancel, so it cannot be started again after
        // destruction.
        if (scrollIdleTimer != null) {
            scrollIdleTimer.cancel();
            scrollIdleTimer = null;
        }
    }


    /*************************sku***********************/


    public SkuBean skuBean;
    /**
     * Separator sent with the SKU list; initSkuModel uses it to split each combination title into
     * its attribute values.
     */
    private String skuSeparator;

    /**
     * Requests the SKU list only when no other request is running. On success the response and its
     * separator are stored and buildSkuModel shows the popup anchored to the tapped button;
     * requesting is cleared in both outcomes.
     */
    private void fetchSku(View v) {
        if (!requesting) {
            requesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_GOODS_SKULIST
                    , SkuBean.class, new NetworkCallback() {
                        @Override
                        public void onResponse(boolean isOk, Object object) {

                            // Returns before clearing requesting when the activity is gone, which
                            // is harmless because no further taps can happen.
                            if (mIsDestroy || shadView == null) return;
                            if (isOk) {
                                skuBean = (SkuBean) object;
                                skuSeparator = skuBean.getSeparator();
                                buildSkuModel(v);
                            } else {
                                showToast(object.toString());
                            }
                            requesting = false;
                            hideProgress();
                        }
                    }, new ParamPair("activityId", activityId), new ParamPair("goodsId", goodsId)

            );
        }
    }

    /**
     * Repacks the SKU response into the GoodsDetailsModel shape that initSkuModel reads. Each
     * entry of getTotal becomes one spec whose title is the combination key, and each attribute
     * map in getInfo becomes one SKU group plus one parameter row per value.
     */
    private void buildSkuModel(View v) {
        List<GoodsDetailsModel.RowsBean.GoodsBean.ModelAliasSKUBean> skus = new ArrayList<>();
        List<GoodsDetailsModel.RowsBean.SkuSpec> specs = new ArrayList<>();
        List<GoodsDetailsModel.RowsBean.GoodsParameterBean> params = new ArrayList<>();
        for (Map.Entry<String, GoodsModel> stringGoodsModelEntry : skuBean.getTotal().entrySet()) {
            GoodsDetailsModel.RowsBean.SkuSpec skuSpec = new GoodsDetailsModel.RowsBean.SkuSpec();
            GoodsDetailsModel.RowsBean.SkuSpec.SkuSpecDetail skuSpecDetail = new GoodsDetailsModel.RowsBean.SkuSpec.SkuSpecDetail();
            skuSpecDetail.setFormatNum(stringGoodsModelEntry.getValue().getCount());
            skuSpecDetail.setColorName(stringGoodsModelEntry.getValue().getImg());
            skuSpecDetail.setPrice(stringGoodsModelEntry.getValue().getCount());
            skuSpecDetail.setPicture(stringGoodsModelEntry.getValue().getPrice());
            skuSpecDetail.setSpecValue(stringGoodsModelEntry.getValue().getSupplySkuId());
            skuSpecDetail.setStock(stringGoodsModelEntry.getValue().getSkuId());
            skuSpecDetail.setSpecName(skuBean.getMaxBuyCount());
            skuSpec.setTitle(stringGoodsModelEntry.getKey());
            skuSpec.setDetail(skuSpecDetail);
            specs.add(skuSpec);
        }
        for (int i = 0; i < skuBean.getInfo().size(); i++) {
            for (Map.Entry<String, List<String>> stringListEntry :
                    skuBean.getInfo().get(i).entrySet()) {
                GoodsDetailsModel.RowsBean.GoodsBean.ModelAliasSKUBean skusBean = new GoodsDetailsModel.RowsBean.GoodsBean.ModelAliasSKUBean();
                skusBean.setAliasList(stringListEntry.getValue());
                skusBean.setSkuName(stringListEntry.getKey());
                skus.add(skusBean);
                for (String s : stringListEntry.getValue()) {
                    GoodsDetailsModel.RowsBean.GoodsParameterBean parameter = new GoodsDetailsModel.RowsBean.GoodsParameterBean();
                    parameter.setParamName(stringListEntry.getKey());
                    parameter.setParamValue(s);
                    params.add(parameter);
                }
            }

        }

        // The header image is carried in the category id slot and the base price in the cover
        // image slot; initSkuModel reads them back as the picture and as a price parsed with
        // Double.parseDouble.
        GoodsDetailsModel.RowsBean.GoodsBean goodsBean = new GoodsDetailsModel.RowsBean.GoodsBean();
        goodsBean.setShopId("--");
        goodsBean.setCategoryId(skuBean.getHeadImage());
        goodsBean.setCoverImage(skuBean.getBasePrice());
        goodsBean.setSkus(skus);

        GoodsDetailsModel.RowsBean rows = new GoodsDetailsModel.RowsBean();
        rows.setGoods(goodsBean);
        rows.setSpecs(specs);
        rows.setParameters(params);

        GoodsDetailsModel model = new GoodsDetailsModel();
        model.setRowsBean(rows);
        // The max buy count must be a decimal integer string, and the base price must parse as a
        // double; both parses run before the try block in initSkuModel.
        initSkuModel(model, Integer.parseInt(skuBean.getMaxBuyCount()));
        showSkuPopup(v);
    }

    /***********************sku逻辑**************************/
    private void initSkuModel(GoodsDetailsModel model, int stock) {
        skuManager = new SkuSelector();
        skuConfig = new SkuStore();
        BaseSkuModel selectedSku = new BaseSkuModel();
        GoodsDetailsModel.RowsBean.GoodsBean goods = model.getRowsBean()
                .getGoods();

        selectedSku.setPrice(Double.parseDouble(goods.getCoverImage()));
        selectedSku.setPicture(goods.getCategoryId());
        selectedSku.setStock(stock);
        skuManager.setSelectedSku(selectedSku);
        try {
            for (int i = 0; i < model.getRowsBean()
                    .getGoods().getSkus().size(); i++) {
                // Stops at the first group that has neither a name nor values, so any groups after
                // it are ignored.
                if (isEmptySku(model, i)) {
                    break;
                } else {

                    model.getRowsBean().getGoods().getSkus().get(i)
                            .setAliasList(SkuUtils.removeDuplicates(model.getRowsBean().getGoods().
                                    getSkus().get(i).getAliasList()));

                    SkuStore.SkuAttributeGroup categoryAttr = new SkuStore.SkuAttributeGroup();

                    categoryAttr.setName(model.getRowsBean().getGoods().
                            getShopId());
                    for (int j = 0; j < model.getRowsBean()
                            .getGoods().getSkus().get(i).getAliasList()
                            .size(); j++) {
                        // Each value gets position i*10 + j+1: group 0 value 2 gets 2 and group 1
                        // value 1 gets 11. Positions stay unique only while a group holds at most
                        // ten values.
                        SkuStore.SkuAttributeGroup.SkuAttributeValue item = new SkuStore.SkuAttributeGroup.SkuAttributeValue(
                                i, (i * 10) + (j + 1), model.getRowsBean()
                                .getGoods().getSkus().get(i)
                                .getAliasList().get(j));
                        categoryAttr.getValues().add(j, item);
                    }
                    skuConfig.getSkuList().add(i, categoryAttr);
                    String skuName = model.getRowsBean().getGoods().getSkus()
                            .get(i).getSkuName();
                    skuManager.getLabels().add(i, skuName);
                }
            }
            // 每个规格组合按所选属性位置拼成 key，例如 "1;12"
            for (int i = 0; i < model.getRowsBean().getSpecs().size(); i++) {
                List<String> categoryIds = new ArrayList<>();
                String[] ids = SkuUtils.split(model.getRowsBean()
                        .getSpecs().get(i).getTitle(), skuSeparator);
                // Empty pieces from the split are dropped, so a title like "red;;L" with separator
                // ";" still yields two values.
                for (int k = 0; k < ids.length; k++) {
                    if (ids[k].length() != 0) {
                        categoryIds.add(ids[k]);
                    }
                }
                // Group p is matched against the p-th value of the title. With groups [red, blue]
                // and [M, L], a title "blue;L" gives 2 and 12, so the key is "2;12" after the
                // trailing separator is cut.
                StringBuilder sb = new StringBuilder();
                for (int p = 0; p < categoryIds.size(); p++) {
                    for (int h = 0; h < model.getRowsBean()
                            .getGoods().getSkus().get(p).getAliasList().size(); h++) {
                        if (TextUtils.equals(categoryIds.get(p), model.getRowsBean()
                                .getGoods().getSkus().get(p).getAliasList().get(h))) {
                            sb.append((h + 1) + p * 10).append(";");
                        }
                    }
                }
                if (sb.length() != 0) {
                    String key = sb.substring(0, sb.length() - 1);
                    skuConfig.getSkuMap().put(key, new BaseSkuModel(
                            model.getRowsBean().getSpecs().get(i).getDetail()));
                }
            }
        } catch (Exception e) {
            AppLog.logFatal("SQB_TAG", "sku error");
        }
    }

    /**
     * Builds the popup only when the current selector has none, giving it one tag adapter per
     * attribute group, the expanded SKU map, click listeners and stock states. The overlay is
     * shown only when the popup actually opens on a non-null anchor.
     */
    private void showSkuPopup(View view) {

        if (skuManager.getPopWindow() == null) {
            skuManager.getSelectedValues().clear();
            skuManager.getRows().clear();
            for (int i = 0; i < skuConfig.getSkuList().size(); i++) {
                SkuTagAdapter adapter = new SkuTagAdapter(skuConfig.getSkuList().get(i).getValues());
                skuManager.getRows().add(adapter);
            }
            skuManager.setSkuMap(SkuUtils.expandKeys(skuConfig.getSkuMap()));
            for (String s : skuManager.getSkuMap().keySet()) {
            }
            for (SkuTagAdapter tagAdapter : skuManager.getRows()) {
                tagAdapter.setOnClickListener(new TagClickListener(skuManager, tagAdapter));
            }
            updateSkuStock();
            BabyPopWindow skuPopupWindow = new BabyPopWindow(this, skuManager);
            skuManager.setPopWindow(skuPopupWindow);
        }
        SkuUtils.refreshSelection(skuManager);
        if (!skuManager.getPopWindow().isShowingPop()
                && view != null) {
            skuManager.getPopWindow().showPop(view);

            shadView.setVisibility(View.VISIBLE);
        }
        skuManager.getPopWindow().setOnItemClickListener(this);
    }


    /**
     * Each tag value's position is looked up as a single key in the expanded map; a value with no
     * entry or with stock of zero or less gets state 2.
     */
    private void updateSkuStock() {

        for (int i = 0; i < skuManager.getRows().size(); i++) {
            for (SkuStore.SkuAttributeGroup.SkuAttributeValue item :
                    skuManager.getRows().get(i).getItems()) {
                if (skuManager.getSkuMap().get(item.getPosition() + "") == null
                        || skuManager.getSkuMap().get(item.getPosition() + "")
                        .getStock() <= 0
                        ) {
                    if (skuManager.getSkuMap().get(item.getPosition() + "") == null) {
                    }
                    item.setState(2);
                }
            }
        }
    }

    /**
     * 无规格
     */
    private boolean isEmptySku(GoodsDetailsModel model, int position) {
        return TextUtils.isEmpty(model.getRowsBean().getGoods()
                .getSkus().get(position).getSkuName())
                && (model.getRowsBean().getGoods().getSkus().get(position)
                .getAliasList() == null || model.getRowsBean()
                .getGoods().getSkus().get(position).getAliasList()
                .size() == 0);
    }

    @Override
    public void onItemClick(String num, String spec) {
        // The string "-1001" is a value on which the popup click does nothing; any other count
        // goes to checkSku.
        if (!num.equals("-1001")) {
            checkSku(num, spec);
        }

    }

    //校验是否能购买
    private void checkSku(String num, String spec) {
        // The pending SKU is captured before the request so the callback uses the selection that
        // was checked, even if the popup selection changes meanwhile.
        final BaseSkuModel sku = skuManager.getPendingSku();
        if (!requesting) {
            BaseSkuModel selectedSku = skuManager.getPendingSku();
            ParamPair[] paramPairs = {new ParamPair("goodsId", goodsId), new ParamPair("skuId", selectedSku.getSpecName()), new ParamPair("count", num), new ParamPair("activityId", "" + goodsInfo.getActivityId())};
            requesting = true;
            showProgress();
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_GOODS_NEWCHECKSKU, CheckSkuBean.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isOk, Object object) {
                    // requesting is cleared before the destroy check and before addToCart runs,
                    // otherwise addToCart's own guard would block the add that follows a
                    // successful check.
                    requesting = false;
                    if (mIsDestroy || shadView == null) return;
                    hideProgress();
                    if (isOk) {
                        CheckSkuBean checkSkuBean = (CheckSkuBean) object;
                        if (checkSkuBean.isStatus() == 1) {
                            shadView.setVisibility(View.GONE);
                            skuManager.getPopWindow().dismissPop();
                            Bundle bundle = new Bundle();
                            bundle.putString("bundle_title", goodsInfo.getGoodsTitle());
                            bundle.putString("bundle_price", sku.getPrice() + "");
                            bundle.putString("bundle_cover_image", sku.getPicture());
                            bundle.putString("bundle_num", num);
                            bundle.putString("bundle_spec", spec);
                            bundle.putString("bundle_sku_id", sku.getSpecName());
                            bundle.putString("bundle_activity_id", activityId);
                            bundle.putString("bundle_goods_id", skuBean.getSupplyGoodsId());
                            bundle.putSerializable("bundle_promotion", (CheckSkuBean) object);
                            bundle.putString("bundle_tips", ((CheckSkuBean) object).getTips());
                            bundle.putString("fromType", fromType);
                            // The bundle is built in both modes but only used to open the order
                            // page; the cart path sends only the activity id, SKU id and count.
                            if (addToCartMode) {
                                addToCart(activityId, sku.getSpecName(), num);
                            } else {
                                UIHelper.openBlankPage(getBaseContext(), bundle);
                            }
                        } else {
                            try {
                                if (!TextUtils.isEmpty(checkSkuBean.getMsg())) {
                                    showToast(checkSkuBean.getMsg());
                                }
                                skuBean = ((CheckSkuBean) object).getSkuList();
                                shadView.setVisibility(View.GONE);
                                skuManager.getPopWindow().dismissPop();
                                // The rebuilt popup is anchored to the buy button whatever button
                                // started the flow, and addToCartMode keeps its earlier value.
                                buildSkuModel(tvBuyNow);
                            } catch (Exception e) {
                                AppLog.logInfo("catch error");
                            }
                        }


                    } else {
                        showToast(object.toString());
                    }

                }
            }, paramPairs);
        }
    }

    //add直接加入购物车逻辑
    private void addToCart(String activityId, String skuId, String num) {
        // Uses showLoading and hideLoading rather than the progress dialog used by the other
        // requests; on success the returned count updates the cart badge.
        if (!requesting && !mIsDestroy) {
            showLoading();
            requesting = true;
            ParamPair[] paramPairs = {new ParamPair("activityId", activityId), new ParamPair("skuId", skuId), new ParamPair("count", num)};
            NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CART_ADDGOODS, CountBean.class, new NetworkCallback() {
                @Override
                public void onResponse(boolean isOk, Object object) {
                    if (isOk) {
                        CountBean countIds = (CountBean) object;
                        setCartCount(countIds.getCount());
                        showToast("加入购物车成功");
                    } else {
                        showToast(object.toString());
                    }
                    requesting = false;
                    hideLoading();
                }
            }, paramPairs);
        }
    }

    @Override
    public void onDismiss() {
        shadView.setVisibility(View.GONE);
    }

    @Override
    protected boolean getScrollToFinish() {
        return true;
    }

    /**
     * Updates the cart badge from the server count, skipping the update once the activity is
     * destroyed or the request fails.
     */
    private void refreshCartCount() {
        NetworkManager.getInstance().get(ApiUrls.API_V1_SQB_CART_COUNT, CountBean.class, new NetworkCallback() {
            @Override
            public void onResponse(boolean isOk, Object object) {
                if (!isDestroyed()) {
                    if (isOk) {
                        CountBean countIds = (CountBean) object;
                        setCartCount(countIds.getCount());
                    }
                }
            }
        });
    }

    /**
     * Counts above 99 are shown as 99, so 150 shows "99". Zero or a negative count makes the badge
     * invisible while keeping its space in the layout.
     */
    private void setCartCount(int count) {
        if (mIsDestroy) return;
        if (tvCart == null) return;
        if (count > 0) {
            tvCart.setVisibility(View.VISIBLE);
            if (count > 99) {
                count = 99;
            }
            tvCart.setText(String.valueOf(count));
        } else {
            tvCart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The badge view is created the first time a positive count arrives and reused after that; a
     * count of zero or less hides it if it exists.
     */
    private void setServerBadge(int count) {

        if (mIsDestroy) return;
        if (llServer == null) return;
        if (count > 0) {
            if (serverBadge == null) {
                serverBadge = new QBadgeView(this)
                        .bindTarget(llServer).setBadgeNumber(count)
                        .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_FF0000));

            } else {
                serverBadge.setBadgeNumber(count);
            }
            serverBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        } else {
            if (serverBadge != null) {
                serverBadge.hide(false);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.velvovan_activity_goods_detail;
    }

    /**
     * Inner handler bound to the looper given at construction; it only turns SHOW_DIALOG messages
     * into a barrage request.
     */
    private class MessageHandler extends Handler {

        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_DIALOG) {
                requestBarrage();
            }
        }
    }
}
