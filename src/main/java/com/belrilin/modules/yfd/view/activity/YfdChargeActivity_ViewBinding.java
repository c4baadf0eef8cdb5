/*
 * ButterKnife binding that fills YfdChargeActivity's @BindView fields from a view tree and clears
 * them again. The one-argument constructor uses the window's decor view as root. The two-argument
 * one looks up each id under the given source and casts it. unbind nulls every bound field so the
 * activity drops its view references.
 */
package com.belrilin.modules.yfd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class YfdChargeActivity_ViewBinding implements Unbinder {
  private YfdChargeActivity target;

  @UiThread
  public YfdChargeActivity_ViewBinding(YfdChargeActivity target) {
    // Lookups use the activity window's decor view, so the content layout has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YfdChargeActivity_ViewBinding(YfdChargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", HsButton.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YfdChargeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws, which makes each binding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.rbGroup = null;
    target.tvMoney = null;
    target.tvConfirm = null;
    target.tvTip = null;
  }
}
