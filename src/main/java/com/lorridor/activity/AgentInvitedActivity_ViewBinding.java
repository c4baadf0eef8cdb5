/*
 * Binds six views of the agent invitation layout to the activity's fields by id and nulls them
 * again on unbind. No click listeners are set here, so the activity wires its own. Lookups throw
 * if an id is missing or the view has another type, and unbind may run only once.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.utils.X5WebView;

public class AgentInvitedActivity_ViewBinding implements Unbinder {
  private AgentInvitedActivity target;

  @UiThread
  public AgentInvitedActivity_ViewBinding(AgentInvitedActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentInvitedActivity_ViewBinding(AgentInvitedActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
    target.llTui = Utils.findRequiredViewAsType(source, R.id.ll_tui, "field 'llTui'", LinearLayout.class);
    target.llTestAgent = Utils.findRequiredViewAsType(source, R.id.ll_test_agent, "field 'llTestAgent'", LinearLayout.class);
    target.tvOnlyPay = Utils.findRequiredViewAsType(source, R.id.tv_only_pay, "field 'tvOnlyPay'", TextView.class);
    target.llInviteAgeny = Utils.findRequiredViewAsType(source, R.id.ll_invite_agent, "field 'llInviteAgeny'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentInvitedActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llTui = null;
    target.llTestAgent = null;
    target.tvOnlyPay = null;
    target.llInviteAgeny = null;
    target.tvPay = null;
  }
}
