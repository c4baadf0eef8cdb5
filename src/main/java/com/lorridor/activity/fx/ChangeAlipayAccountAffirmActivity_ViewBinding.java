/*
 * Binds the view fields of ChangeAlipayAccountAffirmActivity and routes clicks on the captcha view
 * and the change-bind view to its onClick. The two clickable views are kept in fields, so unbind
 * can remove their listeners as well as null the activity's fields.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ChangeAlipayAccountAffirmActivity_ViewBinding implements Unbinder {
  private ChangeAlipayAccountAffirmActivity target;

  /**
   * Held only so that unbind can detach the listener set on tv_captcha.
   */
  private View captchaView;

  private View changeBindView;

  @UiThread
  public ChangeAlipayAccountAffirmActivity_ViewBinding(ChangeAlipayAccountAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAlipayAccountAffirmActivity_ViewBinding(final ChangeAlipayAccountAffirmActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener.
    View view;
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // tv_captcha is looked up once and serves both as the tvGetCaptcha field and as a source of
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvGetCaptcha' and method 'onClick'");
    target.tvGetCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvGetCaptcha'", TextView.class);
    captchaView = view;
    // DebouncingOnClickListener ignores a click that follows another one before the next frame, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'mAlipayName'", TextView.class);
    target.mAlipayCount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_count, "field 'mAlipayCount'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // tv_change_bind_alipay has no field in the activity; it is looked up here only to carry the
    // click.
    view = Utils.findRequiredView(source, R.id.tv_change_bind_alipay, "method 'onClick'");
    changeBindView = view;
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
    ChangeAlipayAccountAffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.tvGetCaptcha = null;
    target.mAlipayName = null;
    target.mAlipayCount = null;
    target.mTvPhone = null;

    // Removing the listeners stops late clicks from calling onClick on an activity whose fields
    // are already null.
    captchaView.setOnClickListener(null);
    captchaView = null;
    changeBindView.setOnClickListener(null);
    changeBindView = null;
  }
}
