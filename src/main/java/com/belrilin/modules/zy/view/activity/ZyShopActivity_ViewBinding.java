/*
 * Connects ZyShopActivity's @BindView fields and onViewClicked handler to the views of its layout,
 * and undoes that connection in unbind. The constructor looks up each view by id in the source
 * view, stores it in the matching field of target, and for the seven clickable ids installs a
 * listener that forwards the click to onViewClicked. Those seven views are also kept here so
 * unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.modules.zy.view.ui.ZyShopOverviewView;
import com.belrilin.modules.zy.view.ui.ZyShopTopView;
import com.lorridor.R;
import com.lorridor.ui.widget.DrawableCenterTextView;

public class ZyShopActivity_ViewBinding implements Unbinder {
  private ZyShopActivity target;

  private View viewBack;

  private View viewSearch;

  private View viewServer;

  private View viewCart;

  private View viewSaleNum;

  private View viewSortPrice;

  private View viewAgain;

  @UiThread
  public ZyShopActivity_ViewBinding(ZyShopActivity target) {
    // Searches from the activity's window decor view, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyShopActivity_ViewBinding(final ZyShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is not found,
    // so a layout lacking any of these views fails at bind time rather than later.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.shopOverview = Utils.findRequiredViewAsType(source, R.id.shop_overview, "field 'shopOverview'", ZyShopOverviewView.class);
    target.saleTopView = Utils.findRequiredViewAsType(source, R.id.sale_top_view, "field 'saleTopView'", ZyShopTopView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onViewClicked'");
    target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", DrawableCenterTextView.class);
    viewSortPrice = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled in the same frame, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum' and method 'onViewClicked'");
    target.tvSaleNum = Utils.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'", DrawableCenterTextView.class);
    viewSaleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llShad = Utils.findRequiredViewAsType(source, R.id.ll_shad, "field 'llShad'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'onViewClicked'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCart'", TextView.class);
    target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // iv_back, iv_search, rl_server and tv_again have no field in the activity; only their click
    // listeners are set, and the views are remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "method 'onViewClicked'");
    viewServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    viewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyShopActivity target = this.target;
    // A second unbind throws, since target is cleared on the first; ZyShopActivity calls it once
    // from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.shopOverview = null;
    target.saleTopView = null;
    target.tvGoodsCount = null;
    target.tvSortPrice = null;
    target.tvSaleNum = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.llShad = null;
    target.tvShare = null;
    target.flCart = null;
    target.tvCart = null;
    target.tvServerNum = null;
    target.ivTop = null;
    target.appBarLayout = null;

    // Removing the listeners drops their references to the activity, whose fields are already null
    // at this point.
    viewSortPrice.setOnClickListener(null);
    viewSortPrice = null;
    viewSaleNum.setOnClickListener(null);
    viewSaleNum = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewServer.setOnClickListener(null);
    viewServer = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
  }
}
