/*
 * Looks up the views of a GoodsDetailActivity layout, stores them in the activity's fields, and
 * sends clicks on nine of them to the activity's single onClick method. The constructor does all
 * the lookups in one pass; a missing id, or a view of the wrong type, makes it throw, so the
 * layout must contain every id listed here. The clickable views are also kept in private fields of
 * this binding so that unbind can detach their listeners. unbind clears every activity field and
 * then every listener, and it can run only once.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.weiget.DetailTimeCountDownView;
import com.lany.banner.BannerView;
import com.lorridor.R;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.ui.widget.ItemDetailScrollView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and a null value marks the bindings
   * as already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Same View object that is stored in target.shadView, kept here so unbind can remove its click
   * listener; the other View fields below follow the same pattern for their clickable views.
   */
  private View shadClickView;

  private View shareView;

  private View backView;

  private View cartView;

  private View serverView;

  private View againView;

  private View buyNowView;

  private View homePageView;

  /**
   * Only clickable view with no matching activity field, so this reference is the only handle
   * unbind has on it.
   */
  private View addCartView;

  /**
   * Searches the whole window's view tree, so the activity's content view must be in place before
   * this runs, or the required ids are not found.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain findRequiredView with no type check: the found View is assigned to shadView as is.
    view = Utils.findRequiredView(source, R.id.shd_view, "field 'shadView' and method 'onClick'");
    target.shadView = view;
    shadClickView = view;
    // Every click listener forwards the clicked view p0 unchanged, so the activity's onClick must
    // tell the nine sources apart by the view's id. The debouncing base class suppresses rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.infinite_banner, "field 'banner'", BannerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.sliderBanner = Utils.findRequiredViewAsType(source, R.id.slider_banner, "field 'sliderBanner'", LinearLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'viewFlipper'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ItemDetailScrollView.class);
    target.tvDoShare = Utils.findRequiredViewAsType(source, R.id.tv_do_share, "field 'tvDoShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    // castView type-checks the view that was already found, and that same object then receives the
    // listener, so the field and the listener always refer to one view.
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.llShadBg = Utils.findRequiredViewAsType(source, R.id.ll_shad_bg, "field 'llShadBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'onClick'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    // Bound as a TextView, so the flow_view_ing element must be a TextView or a subclass of it;
    // flowLayout below has the same requirement.
    target.flowLayoutIng = Utils.findRequiredViewAsType(source, R.id.flow_view_ing, "field 'flowLayoutIng'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvJumpShop = Utils.findRequiredViewAsType(source, R.id.tv_jump_shop, "field 'tvJumpShop'", TextView.class);
    target.recRecycleView = Utils.findRequiredViewAsType(source, R.id.rec_recycle_view, "field 'recRecycleView'", RecyclerView.class);
    target.recDetailImage = Utils.findRequiredViewAsType(source, R.id.rec_detail_image, "field 'recDetailImage'", RecyclerView.class);
    target.llItemDetail = Utils.findRequiredViewAsType(source, R.id.ll_item_detail, "field 'llItemDetail'", LinearLayout.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onClick'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llShad = Utils.findRequiredViewAsType(source, R.id.ll_shad, "field 'llShad'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCart'", TextView.class);
    target.mTvBelriLinFactory = Utils.findRequiredViewAsType(source, R.id.tv_belrilin_factory, "field 'mTvBelriLinFactory'", TextView.class);
    target.mLlTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'mLlTypeOne'", LinearLayout.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", DetailTimeCountDownView.class);
    target.mRlTypeThree = Utils.findRequiredViewAsType(source, R.id.rl_type_three, "field 'mRlTypeThree'", RelativeLayout.class);
    target.mTvZyDay = Utils.findRequiredViewAsType(source, R.id.tv_zy_day, "field 'mTvZyDay'", TextView.class);
    target.mTvZyHour = Utils.findRequiredViewAsType(source, R.id.tv_zy_hour, "field 'mTvZyHour'", TextView.class);
    target.mTvZyMinue = Utils.findRequiredViewAsType(source, R.id.tv_zy_minue, "field 'mTvZyMinue'", TextView.class);
    target.mTvZyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_zy_discount, "field 'mTvZyDiscount'", TextView.class);
    target.mTvZyPrice = Utils.findRequiredViewAsType(source, R.id.tv_zy_price, "field 'mTvZyPrice'", TextView.class);
    target.mTvZyOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_zy_origin_price, "field 'mTvZyOriginPrice'", TextView.class);
    target.mTvSkPrice = Utils.findRequiredViewAsType(source, R.id.tv_sk_price, "field 'mTvSkPrice'", TextView.class);
    target.mTvSkOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_sk_origin_price, "field 'mTvSkOriginPrice'", TextView.class);
    target.mTvSkStartDesc = Utils.findRequiredViewAsType(source, R.id.tv_sk_start_desc, "field 'mTvSkStartDesc'", TextView.class);
    target.mTvSkFlashPrice = Utils.findRequiredViewAsType(source, R.id.tv_sk_flash_price, "field 'mTvSkFlashPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zy_home_page, "field 'mLlHomePage' and method 'onClick'");
    target.mLlHomePage = Utils.castView(view, R.id.ll_zy_home_page, "field 'mLlHomePage'", LinearLayout.class);
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type at this id is accepted.
    target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
    target.tvFlowTag = Utils.findRequiredViewAsType(source, R.id.tv_flow_tag, "field 'tvFlowTag'", TextView.class);
    target.rlTimeLess = Utils.findRequiredViewAsType(source, R.id.rl_time_less, "field 'rlTimeLess'", RelativeLayout.class);
    target.tvNormalOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_origin_price, "field 'tvNormalOriginPrice'", TextView.class);
    target.llFeeBack = Utils.findRequiredViewAsType(source, R.id.ll_fee_back, "field 'llFeeBack'", LinearLayout.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.rlRedView = Utils.findRequiredViewAsType(source, R.id.rl_red_view, "field 'rlRedView'", RelativeLayout.class);
    target.tvMoreRed = Utils.findRequiredViewAsType(source, R.id.tv_more_red, "field 'tvMoreRed'", TextView.class);
    // Unlike the flow fields above, this one must be the custom FlowLayout type or the cast fails.
    target.flRedView = Utils.findRequiredViewAsType(source, R.id.red_flow_view, "field 'flRedView'", FlowLayout.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.mRlBounty = Utils.findRequiredViewAsType(source, R.id.rl_bounty, "field 'mRlBounty'", RelativeLayout.class);
    target.mLlBounty = Utils.findRequiredViewAsType(source, R.id.ll_bounty, "field 'mLlBounty'", LinearLayout.class);
    target.mTvBountyTime = Utils.findRequiredViewAsType(source, R.id.tv_bounty_time, "field 'mTvBountyTime'", TextView.class);
    target.mTvBountyPricePre = Utils.findRequiredViewAsType(source, R.id.tv_bounty_pricepre, "field 'mTvBountyPricePre'", TextView.class);
    target.mTvBountyPrice = Utils.findRequiredViewAsType(source, R.id.tv_bounty_price, "field 'mTvBountyPrice'", TextView.class);
    target.sdvSevenLogo = Utils.findRequiredViewAsType(source, R.id.sdv_seven_logo, "field 'sdvSevenLogo'", SimpleDraweeView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rat_bar, "field 'ratingBar'", RatingBar.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    target.tvNoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluate, "field 'tvNoEvaluate'", TextView.class);
    // The description names only the method, because no activity field receives this view; just
    // the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up: first the activity's view fields, then the
   * listeners. After this runs, the activity's bound fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer refers to the activity even
    // if a later step throws.
    this.target = null;

    // Every field the constructor assigned is nulled here, including the ones for clickable views,
    // so the activity keeps no references to the destroyed view tree.
    target.shadView = null;
    target.banner = null;
    target.rlMain = null;
    target.sliderBanner = null;
    target.viewFlipper = null;
    target.scrollView = null;
    target.tvDoShare = null;
    target.llShare = null;
    target.llBottomMenu = null;
    target.llShadBg = null;
    target.ivBack = null;
    target.rlTopBar = null;
    target.tvRmb = null;
    target.tvPrice = null;
    target.flCart = null;
    target.tvOriginPrice = null;
    target.flowLayoutIng = null;
    target.listView = null;
    target.sdvShopLogo = null;
    target.tvShopName = null;
    target.tvSaleNum = null;
    target.tvJumpShop = null;
    target.recRecycleView = null;
    target.recDetailImage = null;
    target.llItemDetail = null;
    target.tvServer = null;
    target.llServer = null;
    target.llBaseInfo = null;
    target.tvAgain = null;
    target.llEmpty = null;
    target.llShad = null;
    target.tvTitle = null;
    target.flowLayout = null;
    target.tvBuyNow = null;
    target.tvCart = null;
    target.mTvBelriLinFactory = null;
    target.mLlTypeOne = null;
    target.countDownView = null;
    target.mRlTypeThree = null;
    target.mTvZyDay = null;
    target.mTvZyHour = null;
    target.mTvZyMinue = null;
    target.mTvZyDiscount = null;
    target.mTvZyPrice = null;
    target.mTvZyOriginPrice = null;
    target.mTvSkPrice = null;
    target.mTvSkOriginPrice = null;
    target.mTvSkStartDesc = null;
    target.mTvSkFlashPrice = null;
    target.mLlHomePage = null;
    target.topStatusBar = null;
    target.tvFlowTag = null;
    target.rlTimeLess = null;
    target.tvNormalOriginPrice = null;
    target.llFeeBack = null;
    target.tvCommission = null;
    target.rlRedView = null;
    target.tvMoreRed = null;
    target.flRedView = null;
    target.llSeven = null;
    target.tvSeven = null;
    target.mRlBounty = null;
    target.mLlBounty = null;
    target.mTvBountyTime = null;
    target.mTvBountyPricePre = null;
    target.mTvBountyPrice = null;
    target.sdvSevenLogo = null;
    target.ratingBar = null;
    target.commentList = null;
    target.tvNoEvaluate = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity; each View field is then nulled as well.
    shadClickView.setOnClickListener(null);
    shadClickView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    againView.setOnClickListener(null);
    againView = null;
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
