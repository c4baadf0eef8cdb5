/*
 * Connects CashNumActivity's annotated view fields and its click handler to the layout. The
 * constructor looks up each ID under the given root and assigns the typed view to the matching
 * field. For the five clickable IDs it also installs a listener that forwards to target.onClick,
 * and unbind later nulls the fields and detaches those listeners.
 */
package com.lorridor.activity.fx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class CashNumActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private CashNumActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled; ll_auth has no field at all.
   */
  private View viewTvCash;

  private View viewIvClose;

  private View viewTvAuth;

  private View viewTvAllCash;

  private View viewLlAuth;

  @UiThread
  public CashNumActivity_ViewBinding(CashNumActivity target) {
    // With only an activity given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashNumActivity_ViewBinding(final CashNumActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException, named with the description string, if the ID is
    // missing or the view has another type.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvWrongTip = Utils.findRequiredViewAsType(source, R.id.tv_wrong_tip, "field 'tvWrongTip'", TextView.class);
    target.tvCanNum = Utils.findRequiredViewAsType(source, R.id.tv_can_cash_num, "field 'tvCanNum'", TextView.class);
    target.tvAliAccount = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'tvAliAccount'", TextView.class);
    // A clickable view is found once, cast for its field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    viewTvCash = view;
    // The debouncing listener filters a rapid repeated click before forwarding, and onClick then
    // switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_cash, "field 'tvAllCash' and method 'onClick'");
    target.tvAllCash = Utils.castView(view, R.id.tv_all_cash, "field 'tvAllCash'", TextView.class);
    viewTvAllCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_alipay_head, "field 'sdvHead'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onClick'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", HsButton.class);
    viewTvAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", TextView.class);
    // ll_auth is bound only for its click, which onClick handles together with tv_auth.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClick'");
    viewLlAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashNumActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.tvWrongTip = null;
    target.tvCanNum = null;
    target.tvAliAccount = null;
    target.tvCash = null;
    target.ivClose = null;
    target.tvAliName = null;
    target.tvAllCash = null;
    target.sdvHead = null;
    target.tvAuth = null;
    target.imgMore = null;

    // Detaching the listeners drops their references to the activity.
    viewTvCash.setOnClickListener(null);
    viewTvCash = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvAllCash.setOnClickListener(null);
    viewTvAllCash = null;
    viewTvAuth.setOnClickListener(null);
    viewTvAuth = null;
    viewLlAuth.setOnClickListener(null);
    viewLlAuth = null;
  }
}
