/*
 * Binds TopCashNumActivity's widgets to its fields and connects the all-cash, close and cash views
 * to its onClick. Each view is looked up by id in the source view, which is the window decor
 * unless another root is given. The three clickable views are also stored here so unbind can
 * detach their listeners. unbind clears the fields and then the listeners, and throws if the
 * binding was already cleared.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TopCashNumActivity_ViewBinding implements Unbinder {
  private TopCashNumActivity target;

  private View viewAllCash;

  private View viewClose;

  private View viewCash;

  @UiThread
  public TopCashNumActivity_ViewBinding(TopCashNumActivity target) {
    // The content layout must be set before this runs, because every lookup here is required and
    // throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopCashNumActivity_ViewBinding(final TopCashNumActivity target, View source) {
    this.target = target;

    View view;
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    target.tvAliAccount = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'tvAliAccount'", TextView.class);
    // The untyped lookup lets the same view fill tvAllCash and also carry its listener, whose id
    // matches a case in the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_all_cash, "field 'tvAllCash' and method 'onClick'");
    target.tvAllCash = Utils.castView(view, R.id.tv_all_cash, "field 'tvAllCash'", TextView.class);
    viewAllCash = view;
    // Debouncing drops a repeat click that comes before the previous one is handled, which keeps a
    // fast double tap on tv_cash from sending two withdrawal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etNum has no listener here; the activity adds its own text watcher to it in initActView.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvWrongTip = Utils.findRequiredViewAsType(source, R.id.tv_wrong_tip, "field 'tvWrongTip'", TextView.class);
    target.tvCanCashNum = Utils.findRequiredViewAsType(source, R.id.tv_can_cash_num, "field 'tvCanCashNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    viewCash = view;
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
    TopCashNumActivity target = this.target;
    // this.target is cleared before the fields, so any second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAliName = null;
    target.tvAliAccount = null;
    target.tvAllCash = null;
    target.ivClose = null;
    target.etNum = null;
    target.tvWrongTip = null;
    target.tvCanCashNum = null;
    target.tvCash = null;

    // Removing the listeners releases their captured reference to the activity.
    viewAllCash.setOnClickListener(null);
    viewAllCash = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCash.setOnClickListener(null);
    viewCash = null;
  }
}
