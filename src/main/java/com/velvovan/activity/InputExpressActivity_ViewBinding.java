/*
 * Binds the eight views of the express-input screen into InputExpressActivity's fields and clears
 * them again in unbind; no listeners are attached here, because the activity sets its own.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;

public class InputExpressActivity_ViewBinding implements Unbinder {
  private InputExpressActivity target;

  @UiThread
  public InputExpressActivity_ViewBinding(InputExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different type, so the layout must
   * contain all eight views for the activity to open.
   */
  @UiThread
  public InputExpressActivity_ViewBinding(InputExpressActivity target, View source) {
    this.target = target;

    target.sdvCoverImage = Utils.findRequiredViewAsType(source, R.id.sdv_cover_image, "field 'sdvCoverImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.llItemBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_item_base_info, "field 'llItemBaseInfo'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call finds target null and throws. After it returns, the
   * activity's eight view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    InputExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding holds no reference to the activity even if a later step
    // throws.
    this.target = null;

    target.sdvCoverImage = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.llItemBaseInfo = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.etNo = null;
    target.llSubmit = null;
  }
}
