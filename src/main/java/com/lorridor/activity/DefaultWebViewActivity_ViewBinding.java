/*
 * ButterKnife binding for the activity: the constructor finds ll_tui, show_income_list and
 * tv_apply_agent under a root view and stores them in the activity's package-visible fields, and
 * unbind clears those fields again.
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

public class DefaultWebViewActivity_ViewBinding implements Unbinder {
  private DefaultWebViewActivity target;

  @UiThread
  public DefaultWebViewActivity_ViewBinding(DefaultWebViewActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultWebViewActivity_ViewBinding(DefaultWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.llTui = Utils.findRequiredViewAsType(source, R.id.ll_tui, "field 'llTui'", LinearLayout.class);
    target.showList = Utils.findRequiredViewAsType(source, R.id.show_income_list, "field 'showList'", TextView.class);
    target.applyAgent = Utils.findRequiredViewAsType(source, R.id.tv_apply_agent, "field 'applyAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultWebViewActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTui = null;
    target.showList = null;
    target.applyAgent = null;
  }
}
