/*
 * Looks up the activity's five views by id under a root view and assigns them to its fields, using
 * ButterKnife's required lookups, which throw if an id is missing or has the wrong type. unbind
 * nulls those fields again and can only be called once per binding.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ApplyAgainActivity_ViewBinding implements Unbinder {
  private ApplyAgainActivity target;

  @UiThread
  public ApplyAgainActivity_ViewBinding(ApplyAgainActivity target) {
    // With no root given, the lookup starts at the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAgainActivity_ViewBinding(ApplyAgainActivity target, View source) {
    this.target = target;

    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAliAccount'", EditText.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.iv_close_1, "field 'close1'", ImageView.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.iv_close_2, "field 'close2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAgainActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etAliAccount = null;
    target.tvBind = null;
    target.close1 = null;
    target.close2 = null;
  }
}
