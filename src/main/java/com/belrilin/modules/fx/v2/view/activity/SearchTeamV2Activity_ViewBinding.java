/*
 * Connects SearchTeamV2Activity's four annotated view fields to views found by id in its layout,
 * and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup requires the id to exist with the expected view type.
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

public class SearchTeamV2Activity_ViewBinding implements Unbinder {
  private SearchTeamV2Activity activity;

  @UiThread
  public SearchTeamV2Activity_ViewBinding(SearchTeamV2Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchTeamV2Activity_ViewBinding(SearchTeamV2Activity activity, View source) {
    this.activity = activity;

    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'ivBack'", ImageView.class);
    activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearch'", EditText.class);
    activity.ivSearchClean = Utils.findRequiredViewAsType(source, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    activity.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTeamV2Activity activity = this.activity;
    // Unbinding works only once; because the stored reference is cleared on the first call, a
    // second call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The activity's view fields become null after this, so they must not be used later.
    activity.ivBack = null;
    activity.etSearch = null;
    activity.ivSearchClean = null;
    activity.tvSearch = null;
  }
}
