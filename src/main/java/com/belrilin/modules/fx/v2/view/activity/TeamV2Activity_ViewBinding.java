/*
 * Connects TeamV2Activity's nine annotated view fields to views looked up by id: the notice, the
 * three sort slots and their bar, the inviter text and row, the third slot's container and the
 * sort arrow. Unbind sets them all back to null. Each lookup requires the view to exist with the
 * expected type, so a layout missing any of these ids fails at bind time rather than on first use.
 */
package com.belrilin.modules.fx.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.modules.fx.v2.view.SortTextView;
import com.lorridor.R;

public class TeamV2Activity_ViewBinding implements Unbinder {
  private TeamV2Activity activity;

  @UiThread
  public TeamV2Activity_ViewBinding(TeamV2Activity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamV2Activity_ViewBinding(TeamV2Activity activity, View source) {
    this.activity = activity;

    activity.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    activity.sort01 = Utils.findRequiredViewAsType(source, R.id.sort_01, "field 'sort01'", SortTextView.class);
    activity.sort02 = Utils.findRequiredViewAsType(source, R.id.sort_02, "field 'sort02'", SortTextView.class);
    activity.sort03 = Utils.findRequiredViewAsType(source, R.id.sort_03, "field 'sort03'", SortTextView.class);
    activity.llSortBar = Utils.findRequiredViewAsType(source, R.id.ll_sort_bar, "field 'llSortBar'", LinearLayout.class);
    activity.tvInviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'tvInviter'", TextView.class);
    activity.llInviter = Utils.findRequiredViewAsType(source, R.id.ll_my_inviter, "field 'llInviter'", LinearLayout.class);
    activity.llSort03 = Utils.findRequiredViewAsType(source, R.id.ll_sort_03, "field 'llSort03'", LinearLayout.class);
    activity.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamV2Activity activity = this.activity;
    // Unbinding works only once; the cleared reference makes a second call throw.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // After this, the sort bar listeners and showTeamConfig would see null views, so they must not
    // run once the bindings are cleared.
    activity.tvNotice = null;
    activity.sort01 = null;
    activity.sort02 = null;
    activity.sort03 = null;
    activity.llSortBar = null;
    activity.tvInviter = null;
    activity.llInviter = null;
    activity.llSort03 = null;
    activity.ivSort = null;
  }
}
