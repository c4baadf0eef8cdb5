/*
 * Binds OrderStatusViewHolder's four tab TextViews and routes taps on each to the holder's
 * onClick, then undoes both in unbind. For each id the constructor finds the view once and casts
 * it into the holder's field. It also keeps the view in a private field and sets a
 * DebouncingOnClickListener on it. unbind uses those kept views to remove the listeners.
 */
package com.lorridor.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OrderStatusViewHolder_ViewBinding implements Unbinder {
  private OrderStatusViewHolder target;

  /**
   * These view fields are kept apart from the target's fields because unbind nulls the target's
   * fields first and still needs the views to detach their listeners.
   */
  private View allOrderView;

  private View paidView;

  private View settledView;

  private View invalidView;

  @UiThread
  public OrderStatusViewHolder_ViewBinding(final OrderStatusViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    allOrderView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid, "field 'tvPaid' and method 'onClick'");
    target.tvPaid = Utils.castView(view, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    paidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settled, "field 'tvSettled' and method 'onClick'");
    target.tvSettled = Utils.castView(view, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    settledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onClick'");
    target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    invalidView = view;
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
    OrderStatusViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllOrder = null;
    target.tvPaid = null;
    target.tvSettled = null;
    target.tvInvalid = null;

    // Each listener is removed before its view field is nulled, because that field is this class's
    // only reference for calling setOnClickListener(null); a listener left in place would keep the
    // holder reachable from the view.
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    paidView.setOnClickListener(null);
    paidView = null;
    settledView.setOnClickListener(null);
    settledView = null;
    invalidView.setOnClickListener(null);
    invalidView = null;
  }
}
