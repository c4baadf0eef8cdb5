/*
 * ButterKnife view binding for SuningSearchResultFragment. The constructor looks up each required
 * view in the source tree, stores it in the fragment's fields and sends clicks on the three sort
 * headers to the fragment's onClick; unbind reverses all of it. The three clickable views are also
 * kept here so their listeners can be detached later, and target serves as the bound-or-cleared
 * flag.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.DrawableCenterTextView;

public class SuningSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private SuningSearchResultFragment target;

  private View viewSaleNum;

  private View viewSortDiscount;

  private View viewPrice;

  @UiThread
  public SuningSearchResultFragment_ViewBinding(final SuningSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout lacking one of these
    // views fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum' and method 'onClick'");
    target.tvSaleNum = Utils.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'", DrawableCenterTextView.class);
    viewSaleNum = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_sale_num, "field 'tvSortDiscount' and method 'onClick'");
    target.tvSortDiscount = Utils.castView(view, R.id.tv_sort_sale_num, "field 'tvSortDiscount'", DrawableCenterTextView.class);
    viewSortDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no click handling; findRequiredViewAsType also checks that each view has the
    // expected class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty1, "field 'tvEmpty1'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmptyText = Utils.findRequiredViewAsType(source, R.id.ll_empty_text, "field 'llEmptyText'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuningSearchResultFragment target = this.target;
    // The field is copied to a local and cleared first, so the fragment's fields can still be
    // reached while the binding already counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleNum = null;
    target.tvSortDiscount = null;
    target.tvPrice = null;
    target.recyclerView = null;
    target.tvEmpty1 = null;
    target.tvEmpty = null;
    target.llEmptyText = null;
    target.ivTop = null;

    // The listeners are removed before the references are dropped, because the anonymous listeners
    // hold the fragment.
    viewSaleNum.setOnClickListener(null);
    viewSaleNum = null;
    viewSortDiscount.setOnClickListener(null);
    viewSortDiscount = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
  }
}
