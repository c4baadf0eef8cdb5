/*
 * Butter Knife binding for IncomeListActivity: binds the two tab views and the RecyclerView, and
 * routes clicks on both tabs to the activity's onClick through debouncing listeners. The tab views
 * are kept here so unbind can detach their listeners.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class IncomeListActivity_ViewBinding implements Unbinder {
  private IncomeListActivity target;

  private View tvTodayView;

  private View tv7DayView;

  @UiThread
  public IncomeListActivity_ViewBinding(IncomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeListActivity_ViewBinding(final IncomeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7day, "field 'tv7Day' and method 'onClick'");
    target.tv7Day = Utils.castView(view, R.id.tv_7day, "field 'tv7Day'", TextView.class);
    tv7DayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeListActivity target = this.target;
    // Called twice, unbind throws since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tv7Day = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tv7DayView.setOnClickListener(null);
    tv7DayView = null;
  }
}
