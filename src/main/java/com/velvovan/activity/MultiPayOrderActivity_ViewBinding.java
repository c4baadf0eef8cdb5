/*
 * Binds MultiPayOrderActivity's annotated fields to views found by id under a root view. It also
 * routes clicks on the change-address row, the coupon row and the submit button to the activity's
 * onClick. unbind clears the fields and those listeners.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;

public class MultiPayOrderActivity_ViewBinding implements Unbinder {
  private MultiPayOrderActivity target;

  /**
   * These three views keep their click listeners so unbind can remove them.
   */
  private View changeAddressView;

  private View selectListView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so all bound ids must be in the activity's layout.
   */
  @UiThread
  public MultiPayOrderActivity_ViewBinding(MultiPayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if its id is missing or its view has the wrong type. The message
   * names the field or method being bound.
   */
  @UiThread
  public MultiPayOrderActivity_ViewBinding(final MultiPayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
    target.tvReduceNum = Utils.findRequiredViewAsType(source, R.id.tv_reduce_num, "field 'tvReduceNum'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onClick'");
    target.tvChangeAddress = Utils.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", RelativeLayout.class);
    changeAddressView = view;
    // Debouncing listeners stop rapid repeated taps from reaching onClick more than once, for
    // example opening the pay dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRedStatus = Utils.findRequiredViewAsType(source, R.id.tv_red_status, "field 'tvRedStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_list, "field 'rlSelectList' and method 'onClick'");
    target.rlSelectList = Utils.castView(view, R.id.rl_select_list, "field 'rlSelectList'", RelativeLayout.class);
    selectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MultiPayOrderActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarn = null;
    target.tvAmount = null;
    target.tvReduceNum = null;
    target.tvAddAddress = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvChangeAddress = null;
    target.recyclerView = null;
    target.tvRedStatus = null;
    target.rlSelectList = null;

    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
    selectListView.setOnClickListener(null);
    selectListView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
