/*
 * Binds nine views of the agent application layout to the activity's fields and routes clicks on
 * the submit, resubmit and jump views to its onClick. Each clickable view is also kept in a
 * private field so that unbind can remove its listener, and unbind nulls all nine activity fields
 * as well. The constructor needs the layout already attached, and unbind throws if it is called a
 * second time.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class AgentApplyActivity_ViewBinding implements Unbinder {
  private AgentApplyActivity target;

  /**
   * These three views are held only so unbind can detach their listeners; none of them is stored
   * on the activity.
   */
  private View submitView;

  private View submitAgainView;

  private View jumpFxView;

  @UiThread
  public AgentApplyActivity_ViewBinding(AgentApplyActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentApplyActivity_ViewBinding(final AgentApplyActivity target, View source) {
    this.target = target;

    View view;
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.llApplyFail = Utils.findRequiredViewAsType(source, R.id.ll_apply_fail, "field 'llApplyFail'", LinearLayout.class);
    target.llApplySuccess = Utils.findRequiredViewAsType(source, R.id.ll_apply_success, "field 'llApplySuccess'", LinearLayout.class);
    target.llApplyWait = Utils.findRequiredViewAsType(source, R.id.ll_apply_wait, "field 'llApplyWait'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_agent_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_agent_password, "field 'etPassword'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_agent_wechat, "field 'etWechat'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_agent_qq, "field 'etQQ'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_agent_reason, "field 'etReason'", EditText.class);
    // Each lookup throws if the layout lacks the id, and the message names the bound method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    // ButterKnife's debouncing listener lets through only the first of clicks that arrive
    // together, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_again, "method 'onClick'");
    submitAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_fx, "method 'onClick'");
    jumpFxView = view;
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
    AgentApplyActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInputInfo = null;
    target.llApplyFail = null;
    target.llApplySuccess = null;
    target.llApplyWait = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etWechat = null;
    target.etQQ = null;
    target.etReason = null;

    // Listeners are removed before the fields are cleared, because these fields are this object's
    // only references to those views.
    submitView.setOnClickListener(null);
    submitView = null;
    submitAgainView.setOnClickListener(null);
    submitAgainView = null;
    jumpFxView.setOnClickListener(null);
    jumpFxView = null;
  }
}
