/*
 * Connects each IndexTopView field to its child view by id within a source view, and clears those
 * fields again on unbind. Every lookup is required, so a missing id or a view of another class
 * throws during construction, naming the quoted field in the error. unbind drops its target before
 * clearing, which makes a second call throw IllegalStateException instead of passing silently.
 */
package com.belrilin.modules.zy.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.ui.widget.RmbLayout;

public class IndexTopView_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind and used as the marker that the bindings are already cleared.
    */
   private IndexTopView target;

   @UiThread
   public IndexTopView_ViewBinding(IndexTopView target) {
      // Uses the view itself as the root for every id lookup.
      this(target, target);
   }

   @UiThread
   public IndexTopView_ViewBinding(IndexTopView target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is absent or the view cannot be cast to the given
      // class; the quoted string only labels that failure.
      target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
      target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
      target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
      target.sdvBingLeft = Utils.findRequiredViewAsType(source, R.id.sdv_bing_left, "field 'sdvBingLeft'", SimpleDraweeView.class);
      // RmbLayout, SimpleDraweeView, RecyclerView and FrameLayout fields are cast to those
      // classes, so the layout has to declare matching view types for these ids.
      target.tvBingPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_bing_price_left, "field 'tvBingPriceLeft'", RmbLayout.class);
      target.tvBingOriginLeft = Utils.findRequiredViewAsType(source, R.id.tv_bing_origin_left, "field 'tvBingOriginLeft'", TextView.class);
      target.llBingLeft = Utils.findRequiredViewAsType(source, R.id.ll_bing_left, "field 'llBingLeft'", LinearLayout.class);
      target.sdvBingRight = Utils.findRequiredViewAsType(source, R.id.sdv_bing_right, "field 'sdvBingRight'", SimpleDraweeView.class);
      target.tvBingPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_bing_price_right, "field 'tvBingPriceRight'", RmbLayout.class);
      target.tvBingOriginRight = Utils.findRequiredViewAsType(source, R.id.tv_bing_origin_right, "field 'tvBingOriginRight'", TextView.class);
      target.llBingRight = Utils.findRequiredViewAsType(source, R.id.ll_bing_right, "field 'llBingRight'", LinearLayout.class);
      target.llSaleBing = Utils.findRequiredViewAsType(source, R.id.ll_sale_bing, "field 'llSaleBing'", LinearLayout.class);
      target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      target.sdvTopLeft = Utils.findRequiredViewAsType(source, R.id.sdv_top_left, "field 'sdvTopLeft'", SimpleDraweeView.class);
      target.tvTopPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_price_left, "field 'tvTopPriceLeft'", RmbLayout.class);
      target.tvTopOriginLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_origin_left, "field 'tvTopOriginLeft'", TextView.class);
      target.llTopLeft = Utils.findRequiredViewAsType(source, R.id.ll_top_left, "field 'llTopLeft'", LinearLayout.class);
      target.sdvTopRight = Utils.findRequiredViewAsType(source, R.id.sdv_top_right, "field 'sdvTopRight'", SimpleDraweeView.class);
      target.tvTopPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_top_price_right, "field 'tvTopPriceRight'", RmbLayout.class);
      target.tvTopOriginRight = Utils.findRequiredViewAsType(source, R.id.tv_top_origin_right, "field 'tvTopOriginRight'", TextView.class);
      target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
      target.llSaleTop = Utils.findRequiredViewAsType(source, R.id.ll_sale_top, "field 'llSaleTop'", LinearLayout.class);
      target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recycler_view, "field 'shopRecyclerView'", RecyclerView.class);
      target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
      target.flShopList = Utils.findRequiredViewAsType(source, R.id.fl_shop_list, "field 'flShopList'", FrameLayout.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
   }

   /**
    * CallSuper requires an overriding subclass to call this so the fields are still cleared.
    */
   @Override
   @CallSuper
   public void unbind() {
      IndexTopView target = this.target;
      // A second unbind reaches this branch because the first one set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Cleared before the fields, so the already-cleared state is recorded even if the steps
         // below are interrupted.
         this.target = null;
         // Once these are null, code touching them must not run, so IndexTopView's timer and
         // rotation need stopping through destroyView before unbind.
         target.tvHour = null;
         target.tvMin = null;
         target.tvSec = null;
         target.sdvBingLeft = null;
         target.tvBingPriceLeft = null;
         target.tvBingOriginLeft = null;
         target.llBingLeft = null;
         target.sdvBingRight = null;
         target.tvBingPriceRight = null;
         target.tvBingOriginRight = null;
         target.llBingRight = null;
         target.llSaleBing = null;
         target.tvTag = null;
         target.sdvTopLeft = null;
         target.tvTopPriceLeft = null;
         target.tvTopOriginLeft = null;
         target.llTopLeft = null;
         target.sdvTopRight = null;
         target.tvTopPriceRight = null;
         target.tvTopOriginRight = null;
         target.llTopRight = null;
         target.llSaleTop = null;
         target.shopRecyclerView = null;
         target.llTime = null;
         target.flShopList = null;
         target.tvTitle = null;
      }
   }
}
