/*
 * Connects CertificationActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's fields, and attaches debouncing click listeners on five ids that
 * all forward to onClick. The clickable views are kept so unbind can detach their listeners and
 * clear every reference.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewShd;

  private View viewNextStep;

  private View viewSex;

  private View viewValidity;

  private View viewAddress;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // layout changes surface when binding runs.
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'mEtRealName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtAddressDetial = Utils.findRequiredViewAsType(source, R.id.et_address_detial, "field 'mEtAddressDetial'", EditText.class);
    // The shade view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.shd_view, "field 'shdView' and method 'onClick'");
    target.shdView = view;
    viewShd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found as a plain View for the listener, then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep' and method 'onClick'");
    target.mTvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'mTvNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sex, ll_validity and ll_address only carry listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_validity, "method 'onClick'");
    viewValidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReason = null;
    target.mEtRealName = null;
    target.mTvSex = null;
    target.mEtIdNumber = null;
    target.mTvValidity = null;
    target.mTvAddress = null;
    target.mEtAddressDetial = null;
    target.shdView = null;
    target.mTvNextStep = null;

    // Listeners are detached so the views no longer call into the activity.
    viewShd.setOnClickListener(null);
    viewShd = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewValidity.setOnClickListener(null);
    viewValidity = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
