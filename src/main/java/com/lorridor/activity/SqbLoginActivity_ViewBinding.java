/*
 * Binds the login activity's seven view fields from its layout by resource id and clears them
 * again on unbind. The one-argument constructor searches under the window's decor view; the
 * two-argument one takes any root view.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class SqbLoginActivity_ViewBinding implements Unbinder {
  private SqbLoginActivity target;

  @UiThread
  public SqbLoginActivity_ViewBinding(SqbLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqbLoginActivity_ViewBinding(SqbLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when a view is missing or of the
    // wrong type, so a layout mismatch fails at bind time.
    target.tvSqbPhone = Utils.findRequiredViewAsType(source, R.id.et_sqb_phone, "field 'tvSqbPhone'", EditText.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump_captcha, "field 'tvJump'", ImageView.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.loginCheck = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'loginCheck'", CheckBox.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SqbLoginActivity target = this.target;
    // A second unbind throws because target was nulled by the first; nulling it before the fields
    // marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSqbPhone = null;
    target.tvJump = null;
    target.tvLoginTitle = null;
    target.tvLoginTip = null;
    target.mImgDelete = null;
    target.loginCheck = null;
    target.tvPrivacy = null;
  }
}
