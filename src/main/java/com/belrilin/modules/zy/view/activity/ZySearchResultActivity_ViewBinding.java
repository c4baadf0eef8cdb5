/*
 * Binds the search-result screen's views onto fields of ZySearchResultActivity and sends clicks
 * from six views to the activity's single onClick(View). The views are the back, clean,
 * sale-count, newest-sort, price and search views. The constructor finds each id under a root view
 * and casts it to the field's type. It also keeps each clickable view in a private field of its
 * own so that unbind can detach that view's listener later. unbind may run only once: it nulls the
 * activity's view fields and drops the listeners and stored views.
 */
package com.belrilin.modules.zy.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.DrawableCenterTextView;

public class ZySearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on this to reject a second call.
   */
  private ZySearchResultActivity target;

  /**
   * The six clickable views are held here only so unbind can clear their listeners; tv_search has
   * no field on the activity, so this is its only reference.
   */
  private View viewSearchBack;

  private View viewSearchClean;

  private View viewSaleNum;

  private View viewSortNew;

  private View viewPrice;

  private View viewSearch;

  @UiThread
  public ZySearchResultActivity_ViewBinding(ZySearchResultActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's full layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZySearchResultActivity_ViewBinding(final ZySearchResultActivity target, View source) {
    this.target = target;

    View view;
    // statusBar is kept as a plain View, so no cast is needed; a missing id fails with an
    // exception whose text is the quoted description.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    // Looked up once as a plain View and then cast, because the same view fills a field and also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'btnSearchBack' and method 'onClick'");
    target.btnSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'btnSearchBack'", ImageView.class);
    viewSearchBack = view;
    // Every handler forwards to target.onClick(v), so the activity has to tell the sources apart
    // by v's id; ButterKnife's debouncing listener drops a tap that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onClick'");
    target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    viewSearchClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum' and method 'onClick'");
    target.tvSaleNum = Utils.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'", DrawableCenterTextView.class);
    viewSaleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onClick'");
    target.tvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'tvSortNew'", DrawableCenterTextView.class);
    viewSortNew = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyText = Utils.findRequiredViewAsType(source, R.id.ll_empty_text, "field 'llEmptyText'", LinearLayout.class);
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_recycler_view, "field 'shopRecyclerView'", RecyclerView.class);
    // tv_search only has a click handler and no field on the activity, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZySearchResultActivity target = this.target;
    // A second unbind fails here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references views from its layout.
    target.statusBar = null;
    target.llStatusBar = null;
    target.btnSearchBack = null;
    target.etSearchKey = null;
    target.ivSearchClean = null;
    target.tvSaleNum = null;
    target.tvSortNew = null;
    target.tvPrice = null;
    target.recyclerView = null;
    target.llEmptyText = null;
    target.shopRecyclerView = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // target.
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewSaleNum.setOnClickListener(null);
    viewSaleNum = null;
    viewSortNew.setOnClickListener(null);
    viewSortNew = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
