/*
 * Binds SearchOrderV2Activity's back icon, search field, clear icon and search text to views found
 * by id under a root view, and clears them on unbind.
 */
package com.belrilin.modules.fx.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class SearchOrderV2Activity_ViewBinding implements Unbinder {
  private SearchOrderV2Activity target;

  @UiThread
  public SearchOrderV2Activity_ViewBinding(SearchOrderV2Activity target) {
    // With only a target, the activity window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderV2Activity_ViewBinding(SearchOrderV2Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the expected type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearch'", EditText.class);
    target.ivSearchClean = Utils.findRequiredViewAsType(source, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderV2Activity target = this.target;
    // The target is kept only until the first unbind. A repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.etSearch = null;
    target.ivSearchClean = null;
    target.tvSearch = null;
  }
}
