/*
 * Binds eleven views of WinResultActivity's layout into its fields when constructed and nulls them
 * again in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * the wrong class fails at bind time with a message naming the field.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class WinResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private WinResultActivity target;

  @UiThread
  public WinResultActivity_ViewBinding(WinResultActivity target) {
    // The decor view is used as the root so that ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinResultActivity_ViewBinding(WinResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.ivResultStatus = Utils.findRequiredViewAsType(source, R.id.iv_result_status, "field 'ivResultStatus'", ImageView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvGaryText = Utils.findRequiredViewAsType(source, R.id.tv_gary_text, "field 'tvGaryText'", TextView.class);
    target.tvGaryTextNo = Utils.findRequiredViewAsType(source, R.id.tv_gary_text_no, "field 'tvGaryTextNo'", TextView.class);
    target.tvRedText = Utils.findRequiredViewAsType(source, R.id.tv_red_text, "field 'tvRedText'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_right, "field 'tvRight'", TextView.class);
    target.tvShowRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_rule_detail, "field 'tvShowRuleDetail'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a repeated call throws
    // IllegalStateException instead of running again; nulling the fields stops the activity
    // holding view references after unbind.
    WinResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultStatus = null;
    target.tvTipTitle = null;
    target.tvGaryText = null;
    target.tvGaryTextNo = null;
    target.tvRedText = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvShowRuleDetail = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.tvRule = null;
  }
}
