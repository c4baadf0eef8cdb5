/*
 * Looks up nine views of CashDetailActivity under a root view and assigns them to its fields.
 * Clicks on ll_01, ll_02, tv_cash_faq and tv_cash are routed to target.onClick through
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. References to the
 * four clickable views are kept so unbind can remove their listeners. unbind nulls every field,
 * detaches those listeners, and throws if called a second time.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class CashDetailActivity_ViewBinding implements Unbinder {
  private CashDetailActivity target;

  /**
   * Kept only so unbind can clear the listeners on these views after the target is released.
   */
  private View ll01View;
  private View ll02View;
  private View cashFaqView;
  private View cashView;

  @UiThread
  public CashDetailActivity_ViewBinding(CashDetailActivity target) {
    // With no root given, the lookup starts at the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.bot01 = Utils.findRequiredView(source, R.id.bot_01, "field 'bot01'");
    // ll_01 is both a field and a click target: it is found once, cast into the field, and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onClick'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    ll01View = view;
    // Each click handler forwards the clicked view, so onClick can tell the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.bot02 = Utils.findRequiredView(source, R.id.bot_02, "field 'bot02'");
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onClick'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    ll02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // tv_cash_faq and tv_cash have no fields; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cash_faq, "method 'onClick'");
    cashFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onClick'");
    cashView = view;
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
    CashDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashNum = null;
    target.tv01 = null;
    target.bot01 = null;
    target.ll01 = null;
    target.tv02 = null;
    target.bot02 = null;
    target.ll02 = null;
    target.viewPager = null;
    target.tvQuestion = null;

    // Removing the listeners stops these views from holding a reference to the released activity
    // through the click handlers.
    ll01View.setOnClickListener(null);
    ll01View = null;
    ll02View.setOnClickListener(null);
    ll02View = null;
    cashFaqView.setOnClickListener(null);
    cashFaqView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
