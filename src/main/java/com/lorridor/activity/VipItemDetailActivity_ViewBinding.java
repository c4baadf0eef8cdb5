/*
 * Connects VipItemDetailActivity to its layout. The constructor looks up every required view by id
 * and stores it in the activity's matching field. It also attaches a debounced click listener to
 * twelve clickable views, each forwarding to the activity's single onClick. Those twelve views are
 * kept in this object's own fields so unbind can detach their listeners later. unbind may run only
 * once; it clears the activity's view fields and then the listeners.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belrilin.modules.coupon.view.ui.ItemDetailCouponView;
import com.belrilin.modules.coupon.view.ui.ItemDetailRomView;
import com.belrilin.modules.coupon.view.ui.ItemDetailShopInfoView;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowDetailTextView;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.ItemDetailScrollView;

/**
 * Butter Knife binding for VipItemDetailActivity: its @BindView fields and @OnClick handlers.
 */
public class VipItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and set back to null by unbind, which is how
   * a second unbind is detected.
   */
  private VipItemDetailActivity target;

  /**
   * Each view_ field holds a view that was given a click listener here. unbind nulls the
   * activity's own fields before it removes listeners, so this copy is what still reaches the view
   * at that point.
   */
  private View view_iv_back;

  private View view_ll_share;

  private View view_tv_click_model;

  private View view_iv_more;

  private View view_ll_collect;

  private View view_ll_jump_buy;

  private View view_rl_red_buy;

  private View view_rl_to_red_index;

  private View view_ll_copy_tkl;

  private View view_tv_upgrade_immediately;

  /**
   * tv_again and tv_get_coupon have click handlers but no field in the activity, so these two
   * references are this binding's only hold on those views.
   */
  private View view_tv_again;

  private View view_tv_get_coupon;

  /**
   * Searches the whole window starting from the decor view, so it is meant to run after the
   * activity has set its content view; before that the required lookups fail.
   */
  @UiThread
  public VipItemDetailActivity_ViewBinding(VipItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any root view that contains the layout's ids. Every lookup below is
   * required, so an id missing from source, or a view of the wrong class, throws while the screen
   * is being built, and the message names the field.
   */
  @UiThread
  public VipItemDetailActivity_ViewBinding(final VipItemDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // for the field, kept for unbind, then given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for views that need only a
    // field and no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.infinite_banner, "field 'banner'", BannerView.class);
    // The description string is used only in the exception message thrown when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still pending on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same method with the clicked view, so onClick has to
        // branch on the view's id. A new clickable view needs a case there as well as a binding
        // here.
        target.onClick(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", FlowLayout.class);
    target.sliderBanner = Utils.findRequiredViewAsType(source, R.id.slider_banner, "field 'sliderBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view_iv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view_ll_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain findRequiredView, with no class check, is used for fields typed only as View.
    target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
    target.mLlShopName = Utils.findRequiredViewAsType(source, R.id.shop_view, "field 'mLlShopName'", ItemDetailShopInfoView.class);
    target.rlCouponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'rlCouponView'", ItemDetailCouponView.class);
    target.llRomDetail = Utils.findRequiredViewAsType(source, R.id.rom_detail, "field 'llRomDetail'", ItemDetailRomView.class);
    target.detailLine = Utils.findRequiredView(source, R.id.view_detail_line, "field 'detailLine'");
    target.romLine = Utils.findRequiredView(source, R.id.view_rom_line, "field 'romLine'");
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetailInfo'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.llShopScore = Utils.findRequiredViewAsType(source, R.id.ll_shop_score, "field 'llShopScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click_model, "field 'mTvClickModel' and method 'onClick'");
    target.mTvClickModel = Utils.castView(view, R.id.tv_click_model, "field 'mTvClickModel'", TextView.class);
    view_tv_click_model = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRomGoods = Utils.findRequiredViewAsType(source, R.id.tv_rom_goods, "field 'tvRomGoods'", TextView.class);
    target.tvSeniorColonel = Utils.findRequiredViewAsType(source, R.id.tv_senior_colonel, "field 'tvSeniorColonel'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.llSeniorColonel = Utils.findRequiredViewAsType(source, R.id.ll_senior_colonel, "field 'llSeniorColonel'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    // Cast to the app's own FlowDetailTextView, so the layout must declare this id with that class
    // or castView throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FlowDetailTextView.class);
    target.tvMonthSale = Utils.findRequiredViewAsType(source, R.id.tv_month_Sales, "field 'tvMonthSale'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRom = Utils.findRequiredViewAsType(source, R.id.tv_rom, "field 'tvRom'", TextView.class);
    target.tvPinPrice = Utils.findRequiredViewAsType(source, R.id.tv_pin_price, "field 'tvPinPrice'", TextView.class);
    target.tvEndText = Utils.findRequiredViewAsType(source, R.id.tv_end_text, "field 'tvEndText'", TextView.class);
    target.mTvSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'mTvSharePrice'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    // The field name must match the activity's field exactly, including its unusual spelling;
    // renaming it there means renaming it here.
    target.mTvplaceOrderOeturn = Utils.findRequiredViewAsType(source, R.id.tv_place_order_return, "field 'mTvplaceOrderOeturn'", TextView.class);
    target.tvRedFee = Utils.findRequiredViewAsType(source, R.id.tv_red_fee, "field 'tvRedFee'", TextView.class);
    target.tvRedAmount = Utils.findRequiredViewAsType(source, R.id.tv_red_amount, "field 'tvRedAmount'", TextView.class);
    target.tvRedTotal = Utils.findRequiredViewAsType(source, R.id.tv_red_total, "field 'tvRedTotal'", TextView.class);
    target.tvRedActivity = Utils.findRequiredViewAsType(source, R.id.tv_red_activity, "field 'tvRedActivity'", TextView.class);
    target.mLlRedBlock = Utils.findRequiredViewAsType(source, R.id.ll_red_block, "field 'mLlRedBlock'", LinearLayout.class);
    // rl_to_red_index and rl_red_buy are cast to RelativeLayout, so the layout must use that class
    // for both ids.
    view = Utils.findRequiredView(source, R.id.rl_to_red_index, "field 'rlToRedIndex' and method 'onClick'");
    target.rlToRedIndex = Utils.castView(view, R.id.rl_to_red_index, "field 'rlToRedIndex'", RelativeLayout.class);
    view_rl_to_red_index = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_red_buy, "field 'rlRedBuy' and method 'onClick'");
    target.rlRedBuy = Utils.castView(view, R.id.rl_red_buy, "field 'rlRedBuy'", RelativeLayout.class);
    view_rl_red_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_item_detail_image, "field 'llImages'", LinearLayout.class);
    target.botBody = Utils.findRequiredView(source, R.id.bot_body, "field 'botBody'");
    target.botDetail = Utils.findRequiredView(source, R.id.bot_detail, "field 'botDetail'");
    target.botRomGoods = Utils.findRequiredView(source, R.id.bot_rom_goods, "field 'botRomGoods'");
    target.llRomGoods = Utils.findRequiredViewAsType(source, R.id.ll_rom_goods, "field 'llRomGoods'", LinearLayout.class);
    target.llRom = Utils.findRequiredViewAsType(source, R.id.ll_rom, "field 'llRom'", LinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopbar'", RelativeLayout.class);
    target.mTvUpgradeTip = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_tip, "field 'mTvUpgradeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade_immediately, "field 'mTvUpgradeImmediately' and method 'onClick'");
    target.mTvUpgradeImmediately = Utils.castView(view, R.id.tv_upgrade_immediately, "field 'mTvUpgradeImmediately'", TextView.class);
    view_tv_upgrade_immediately = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUpgradeReturn = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_return, "field 'mTvUpgradeReturn'", TextView.class);
    target.tvPreTip = Utils.findRequiredViewAsType(source, R.id.tv_pre_tip, "field 'tvPreTip'", TextView.class);
    target.mRlBounty = Utils.findRequiredViewAsType(source, R.id.rl_bounty, "field 'mRlBounty'", RelativeLayout.class);
    target.mTvBountyPrice = Utils.findRequiredViewAsType(source, R.id.tv_bounty_price, "field 'mTvBountyPrice'", TextView.class);
    target.mTvBountyPricePre = Utils.findRequiredViewAsType(source, R.id.tv_bounty_pricepre, "field 'mTvBountyPricePre'", TextView.class);
    target.mTvBountyTime = Utils.findRequiredViewAsType(source, R.id.tv_bounty_time, "field 'mTvBountyTime'", TextView.class);
    target.mTvAllowance = Utils.findRequiredViewAsType(source, R.id.tv_allowance, "field 'mTvAllowance'", TextView.class);
    target.mLlBounty = Utils.findRequiredViewAsType(source, R.id.ll_bounty, "field 'mLlBounty'", LinearLayout.class);
    target.rlRecView = Utils.findRequiredViewAsType(source, R.id.rl_rec_view, "field 'rlRecView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_tkl, "field 'mLlCopyTkl' and method 'onClick'");
    target.mLlCopyTkl = Utils.castView(view, R.id.ll_copy_tkl, "field 'mLlCopyTkl'", LinearLayout.class);
    view_ll_copy_tkl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_buy, "field 'llJumpBuy' and method 'onClick'");
    target.llJumpBuy = Utils.castView(view, R.id.ll_jump_buy, "field 'llJumpBuy'", LinearLayout.class);
    view_ll_jump_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCopyTkl = Utils.findRequiredViewAsType(source, R.id.tv_copy_tkl, "field 'tvCopyTkl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onClick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    view_ll_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFeeInfo = Utils.findRequiredViewAsType(source, R.id.ll_fee_info, "field 'llFeeInfo'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvFeeInfoFee = Utils.findRequiredViewAsType(source, R.id.tv_fee_info_fee, "field 'tvFeeInfoFee'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'viewFlipper'", ViewFlipper.class);
    target.llShad = Utils.findRequiredViewAsType(source, R.id.ll_shad, "field 'llShad'", LinearLayout.class);
    target.llShadBg = Utils.findRequiredViewAsType(source, R.id.ll_shad_bg, "field 'llShadBg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ItemDetailScrollView.class);
    target.mImgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'mImgBottom'", ImageView.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'mImgCollect'", ImageView.class);
    target.mTvCollectMsg = Utils.findRequiredViewAsType(source, R.id.tv_collect_msg, "field 'mTvCollectMsg'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_do_share, "field 'tvShare'", TextView.class);
    // A second BannerView, separate from banner, which was bound from infinite_banner; both ids
    // must exist in the layout.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBanner'", BannerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The description names only the method because no activity field takes this view; a missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
    view_tv_again = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "method 'onClick'");
    view_tv_get_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below, after the field itself
    // has been nulled.
    VipItemDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing means any later call to unbind sees the bindings as
    // already cleared.
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object lives
    // on. After this point, the activity reads null from these fields.
    target.recyclerView = null;
    target.banner = null;
    target.ivBack = null;
    target.flowLayout = null;
    target.sliderBanner = null;
    target.ivMore = null;
    target.llShare = null;
    target.topStatusBar = null;
    target.mLlShopName = null;
    target.rlCouponView = null;
    target.llRomDetail = null;
    target.detailLine = null;
    target.romLine = null;
    target.llMenu = null;
    target.llDetailInfo = null;
    target.llBody = null;
    target.llShopScore = null;
    target.mTvClickModel = null;
    target.tvRomGoods = null;
    target.tvSeniorColonel = null;
    target.tvBody = null;
    target.tvOriginPrice = null;
    target.llSeniorColonel = null;
    target.tvRecommend = null;
    target.tvRmb = null;
    target.tvTitle = null;
    target.tvMonthSale = null;
    target.tvDetail = null;
    target.tvRom = null;
    target.tvPinPrice = null;
    target.tvEndText = null;
    target.mTvSharePrice = null;
    target.mTvOrderPrice = null;
    target.mTvplaceOrderOeturn = null;
    target.tvRedFee = null;
    target.tvRedAmount = null;
    target.tvRedTotal = null;
    target.tvRedActivity = null;
    target.mLlRedBlock = null;
    target.rlToRedIndex = null;
    target.rlRedBuy = null;
    target.llImages = null;
    target.botBody = null;
    target.botDetail = null;
    target.botRomGoods = null;
    target.llRomGoods = null;
    target.llRom = null;
    target.rlTopbar = null;
    target.mTvUpgradeTip = null;
    target.mTvUpgradeImmediately = null;
    target.mTvUpgradeReturn = null;
    target.tvPreTip = null;
    target.mRlBounty = null;
    target.mTvBountyPrice = null;
    target.mTvBountyPricePre = null;
    target.mTvBountyTime = null;
    target.mTvAllowance = null;
    target.mLlBounty = null;
    target.rlRecView = null;
    target.mLlCopyTkl = null;
    target.llJumpBuy = null;
    target.tvCopyTkl = null;
    target.mLlCollect = null;
    target.llFeeInfo = null;
    target.llEmpty = null;
    target.tvFeeInfoFee = null;
    target.viewFlipper = null;
    target.llShad = null;
    target.llShadBg = null;
    target.scrollView = null;
    target.mImgBottom = null;
    target.mImgCollect = null;
    target.mTvCollectMsg = null;
    target.tvShare = null;
    target.mBanner = null;
    target.tvPrice = null;

    // Listeners are removed because each one captures target. A listener left on a view that
    // outlives unbind would keep the activity reachable and could still call its onClick.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_share.setOnClickListener(null);
    view_ll_share = null;
    view_tv_click_model.setOnClickListener(null);
    view_tv_click_model = null;
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
    view_ll_collect.setOnClickListener(null);
    view_ll_collect = null;
    view_ll_jump_buy.setOnClickListener(null);
    view_ll_jump_buy = null;
    view_rl_red_buy.setOnClickListener(null);
    view_rl_red_buy = null;
    view_rl_to_red_index.setOnClickListener(null);
    view_rl_to_red_index = null;
    view_ll_copy_tkl.setOnClickListener(null);
    view_ll_copy_tkl = null;
    view_tv_upgrade_immediately.setOnClickListener(null);
    view_tv_upgrade_immediately = null;
    view_tv_again.setOnClickListener(null);
    view_tv_again = null;
    // The last of the twelve: every listener set in the constructor has a matching removal here,
    // and a new listener must be added in both places.
    view_tv_get_coupon.setOnClickListener(null);
    view_tv_get_coupon = null;
  }
}
