/*
 * Wires the five tappable views of OrderNumActivity to its onClick method, and undoes that on
 * unbind. Each view is found by id in the root view and given a debouncing listener that forwards
 * to target.onClick, where a switch on the view id picks the action. Each view is also kept in a
 * field so unbind can remove its listener. The one-argument constructor uses the activity window's
 * decor view as the root, so the content view must already be set.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class OrderNumActivity_ViewBinding implements Unbinder {
  private OrderNumActivity target;

  /**
   * These view fields are held only so unbind can detach their listeners; the activity itself
   * keeps no reference to these views.
   */
  private View copyLinkView;

  private View gotoCmsView;

  private View shareLinkView;

  private View personalMallView;

  private View makeMoneyView;

  @UiThread
  public OrderNumActivity_ViewBinding(OrderNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNumActivity_ViewBinding(final OrderNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, so all five ids must exist.
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'onClick'");
    copyLinkView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap opens only one dialog or page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goto_cms, "method 'onClick'");
    gotoCmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_link, "method 'onClick'");
    shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_personal_mall, "method 'onClick'");
    personalMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_make_money, "method 'onClick'");
    makeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNumActivity target = this.target;
    // A second unbind throws because the first clears target. Listeners are removed before the
    // view references are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    gotoCmsView.setOnClickListener(null);
    gotoCmsView = null;
    shareLinkView.setOnClickListener(null);
    shareLinkView = null;
    personalMallView.setOnClickListener(null);
    personalMallView = null;
    makeMoneyView.setOnClickListener(null);
    makeMoneyView = null;
  }
}
