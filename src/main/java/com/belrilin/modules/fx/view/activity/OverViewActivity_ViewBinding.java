/*
 * Looks up the earnings summary views of OverViewActivity by id and routes clicks on the two
 * detail labels and the two more labels to onViewClicked, which tells them apart by view id. Every
 * lookup is required, so a layout that lacks one of these ids, or holds a view of the wrong type,
 * fails in the constructor. The four clickable views are kept in this object so unbind can remove
 * their listeners after nulling the activity's fields. Calling unbind twice throws.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.RmbLayout;

public class OverViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already
   * released.
   */
  private OverViewActivity target;

  /**
   * The detail labels are both activity fields and click sources. The more labels held in
   * viewTodayMore and viewMonthMore exist only here.
   */
  private View viewTodayDetail;

  private View viewMonthDetail;

  private View viewTodayMore;

  private View viewMonthMore;

  @UiThread
  public OverViewActivity_ViewBinding(OverViewActivity target) {
    // Searches the whole window from its decor view, so this form needs the activity's content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverViewActivity_ViewBinding(final OverViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", RmbLayout.class);
    target.curMonthTitle = Utils.findRequiredViewAsType(source, R.id.cur_month_title, "field 'curMonthTitle'", TextView.class);
    target.curMonthIncome = Utils.findRequiredViewAsType(source, R.id.cur_month_income, "field 'curMonthIncome'", TextView.class);
    target.lastMonthTitle = Utils.findRequiredViewAsType(source, R.id.last_month_title, "field 'lastMonthTitle'", TextView.class);
    target.lastMonthIncome = Utils.findRequiredViewAsType(source, R.id.last_month_income, "field 'lastMonthIncome'", TextView.class);
    target.waitTitle = Utils.findRequiredViewAsType(source, R.id.wait_title, "field 'waitTitle'", TextView.class);
    target.waitIncome = Utils.findRequiredViewAsType(source, R.id.wait_income, "field 'waitIncome'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recyclerToday = Utils.findRequiredViewAsType(source, R.id.recycler_today, "field 'recyclerToday'", RecyclerView.class);
    target.recyclerMonth = Utils.findRequiredViewAsType(source, R.id.recycler_month, "field 'recyclerMonth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_detail, "field 'tvTodayDetail' and method 'onViewClicked'");
    target.tvTodayDetail = Utils.castView(view, R.id.tv_today_detail, "field 'tvTodayDetail'", TextView.class);
    viewTodayDetail = view;
    // Each listener passes the clicked view itself, so onViewClicked can switch on getId. The
    // debouncing is shared by all listeners, so a quick tap on a second label right after the
    // first is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_detail, "field 'tvMonthDetail' and method 'onViewClicked'");
    target.tvMonthDetail = Utils.castView(view, R.id.tv_month_detail, "field 'tvMonthDetail'", TextView.class);
    viewMonthDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_today_more, "method 'onViewClicked'");
    viewTodayMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_more, "method 'onViewClicked'");
    viewMonthMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverViewActivity target = this.target;
    // A null target means unbind already ran, and the second call throws instead of silently
    // returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalText = null;
    target.tvTotalNum = null;
    target.curMonthTitle = null;
    target.curMonthIncome = null;
    target.lastMonthTitle = null;
    target.lastMonthIncome = null;
    target.waitTitle = null;
    target.waitIncome = null;
    target.tvNotice = null;
    target.recyclerToday = null;
    target.recyclerMonth = null;
    target.tvTodayDetail = null;
    target.tvMonthDetail = null;

    // Listeners are dropped before the references are cleared, so the views no longer reach the
    // activity through them.
    viewTodayDetail.setOnClickListener(null);
    viewTodayDetail = null;
    viewMonthDetail.setOnClickListener(null);
    viewMonthDetail = null;
    viewTodayMore.setOnClickListener(null);
    viewTodayMore = null;
    viewMonthMore.setOnClickListener(null);
    viewMonthMore = null;
  }
}
