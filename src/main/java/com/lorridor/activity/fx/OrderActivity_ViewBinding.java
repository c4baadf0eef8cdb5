/*
 * Binds OrderActivity's views into its fields and sends clicks on iv_back, ll_change_order_type,
 * iv_order_search and iv_order_screen to its onClick. The four clickable views are also kept here
 * so that unbind can detach their listeners. Each listener is a DebouncingOnClickListener, so taps
 * that come too close together reach onClick only once.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View ivBackView;

  private View llChangeOrderTypeView;

  private View ivOrderSearchView;

  private View ivOrderScreenView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or wrong view type fails during binding.
   * ll_change_order_type is looked up only for its click listener and is not stored in any
   * activity field.
   */
  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivSortStatus = Utils.findRequiredViewAsType(source, R.id.iv_sort_status, "field 'ivSortStatus'", ImageView.class);
    target.customBar = Utils.findRequiredViewAsType(source, R.id.status_bar_custom, "field 'customBar'", RelativeLayout.class);
    target.ivOrderSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_order_search, "field 'ivOrderSearch' and method 'onClick'"), R.id.iv_order_search, "field 'ivOrderSearch'", ImageView.class);
    ivOrderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivOrderScreen = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_order_screen, "field 'ivOrderScreen' and method 'onClick'"), R.id.iv_order_screen, "field 'ivOrderScreen'", ImageView.class);
    ivOrderScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.mImgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'mImgQuestion'", ImageView.class);
    llChangeOrderTypeView = Utils.findRequiredView(source, R.id.ll_change_order_type, "method 'onClick'");
    llChangeOrderTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls this.target first, so a second call throws. It then clears the activity's fields and
   * removes the four click listeners so the views stop calling back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSortStatus = null;
    target.customBar = null;
    target.ivOrderSearch = null;
    target.ivOrderScreen = null;
    target.tvOrderType = null;
    target.mImgQuestion = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOrderSearchView.setOnClickListener(null);
    ivOrderSearchView = null;
    ivOrderScreenView.setOnClickListener(null);
    ivOrderScreenView = null;
    llChangeOrderTypeView.setOnClickListener(null);
    llChangeOrderTypeView = null;
  }
}
