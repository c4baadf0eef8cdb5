/*
 * ButterKnife binding that ButterKnife.bind creates for WphSearchResultFragment, matching its
 * @BindView fields and @OnClick method. Views are looked up in the inflated root and written into
 * the fragment, and the three sort headers get debounced listeners that forward to onClick. The
 * fragment keeps the returned object as its Unbinder and calls unbind from onDestroy, which
 * reverses the binding.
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

public class WphSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as spent.
   */
  private WphSearchResultFragment target;

  /**
   * The header views are kept only so that unbind can remove their listeners.
   */
  private View viewSaleNum;

  private View viewSortDiscount;

  private View viewPrice;

  @UiThread
  public WphSearchResultFragment_ViewBinding(final WphSearchResultFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum' and method 'onClick'");
    target.tvSaleNum = Utils.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'", DrawableCenterTextView.class);
    viewSaleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The discount header is looked up by tv_sort_discount, the same id the fragment's onClick
    // switch tests.
    view = Utils.findRequiredView(source, R.id.tv_sort_discount, "field 'tvSortDiscount' and method 'onClick'");
    target.tvSortDiscount = Utils.castView(view, R.id.tv_sort_discount, "field 'tvSortDiscount'", DrawableCenterTextView.class);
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
    // A missing id or a view of the wrong class fails at once, with an exception that names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty1, "field 'tvEmpty1'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llEmptyText = Utils.findRequiredViewAsType(source, R.id.ll_empty_text, "field 'llEmptyText'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WphSearchResultFragment target = this.target;
    // A second unbind throws instead of running the cleanup twice.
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

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous classes.
    viewSaleNum.setOnClickListener(null);
    viewSaleNum = null;
    viewSortDiscount.setOnClickListener(null);
    viewSortDiscount = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
  }
}
