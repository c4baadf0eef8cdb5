/*
 * Binds OrderV2Activity's notice text, tab layout and question icon to views found by id under a
 * root view, and clears those fields again on unbind.
 */
package com.belrilin.modules.fx.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class OrderV2Activity_ViewBinding implements Unbinder {
  private OrderV2Activity target;

  @UiThread
  public OrderV2Activity_ViewBinding(OrderV2Activity target) {
    // With only a target, the activity window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderV2Activity_ViewBinding(OrderV2Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ivFaq = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'ivFaq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderV2Activity target = this.target;
    // The binding keeps its target only until the first unbind. A second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvNotice = null;
    target.tabLayout = null;
    target.ivFaq = null;
  }
}
