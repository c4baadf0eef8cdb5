/*
 * Binds TopBindAliAccountActivity's widgets to its fields and its clicks to its onClick method.
 * The constructor looks up each view by id inside the source view and stores it in the matching
 * activity field. For the captcha, bind and copy views it also keeps a reference and attaches a
 * listener. unbind reverses this: it clears the activity fields, then removes the listeners, and
 * it may run only once per binding.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class TopBindAliAccountActivity_ViewBinding implements Unbinder {
  private TopBindAliAccountActivity target;

  /**
   * The three clickable views are kept here so unbind can still reach them after the activity's
   * own fields have been nulled.
   */
  private View viewGetCaptcha;

  private View viewBind;

  private View viewCopyWechat;

  @UiThread
  public TopBindAliAccountActivity_ViewBinding(TopBindAliAccountActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopBindAliAccountActivity_ViewBinding(final TopBindAliAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    // The view is fetched untyped first so the same instance can be cast for the field and also
    // kept for its listener. The description string only appears in the exception message when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    viewGetCaptcha = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick, which has to tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tvCheckText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "field 'tvCopyWechat' and method 'onClick'");
    target.tvCopyWechat = Utils.castView(view, R.id.tv_copy_wechat, "field 'tvCopyWechat'", TextView.class);
    viewCopyWechat = view;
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
    TopBindAliAccountActivity target = this.target;
    // The target is copied to a local and this.target is cleared before the fields, so a second
    // unbind call fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdCardNum = null;
    target.etRealName = null;
    target.etAlipayAccount = null;
    target.tvGetCaptcha = null;
    target.etCode = null;
    target.tvCheckText = null;
    target.tvBind = null;
    target.tvCopyWechat = null;

    // The anonymous listeners capture target, so detaching them drops the views' last path back to
    // the activity.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewCopyWechat.setOnClickListener(null);
    viewCopyWechat = null;
  }
}
