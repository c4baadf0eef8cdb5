/*
 * Binds the search result fragment's views from an inflated layout and later clears them. The
 * constructor finds the three sort tabs, keeps them in fields and routes their clicks to the
 * fragment's onClick through debouncing listeners. It then looks up the list, both empty texts,
 * the empty container and the back-to-top image. Each lookup is required, so a missing id or wrong
 * view type fails during binding. unbind nulls the fragment's fields and the click listeners and
 * works only once.
 */
package com.belrilin.modules.zy.view.fragment;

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

public class ZySearchResultFragment_ViewBinding implements Unbinder {

    /**
     * target is the bound fragment and is cleared by unbind; the three tab views are kept only so
     * their listeners can be removed.
     */
    private ZySearchResultFragment target;
    private View saleNumView;
    private View sortNewView;
    private View priceView;

    @UiThread
    public ZySearchResultFragment_ViewBinding(final ZySearchResultFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the click method and is used in the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum' and method 'onClick'");
        target.tvSaleNum = Utils.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'", DrawableCenterTextView.class);
        saleNumView = view;
        // The debouncing listener filters out rapid repeat clicks before calling the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sort_new, "field 'tvSortNew' and method 'onClick'");
        target.tvSortNew = Utils.castView(view, R.id.tv_sort_new, "field 'tvSortNew'", DrawableCenterTextView.class);
        sortNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty1, "field 'tvEmpty1'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmptyText = Utils.findRequiredViewAsType(source, R.id.ll_empty_text, "field 'llEmptyText'", LinearLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZySearchResultFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSaleNum = null;
        target.tvSortNew = null;
        target.tvPrice = null;
        target.recyclerView = null;
        target.tvEmpty1 = null;
        target.tvEmpty = null;
        target.llEmptyText = null;
        target.ivTop = null;

        // Removing the listeners stops the tab views from keeping a reference to the fragment.
        saleNumView.setOnClickListener(null);
        saleNumView = null;
        sortNewView.setOnClickListener(null);
        sortNewView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
