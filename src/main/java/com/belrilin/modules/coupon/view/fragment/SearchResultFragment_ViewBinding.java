/*
 * Binds the views of a SearchResultFragment layout to the fragment's fields and routes clicks on
 * its three sort buttons to the fragment's onClick method. The constructor looks each view up by
 * id in the given source view, casts it and stores it straight into the target's fields. unbind
 * reverses this by nulling those fields and detaching the click listeners, and it may run only
 * once.
 */
package com.belrilin.modules.coupon.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.DrawableCenterTextView;
import com.lorridor.ui.widget.FlowLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private SearchResultFragment target;

    /**
     * The three sort views are kept as plain View references so that unbind can still remove their
     * click listeners after the target's typed fields are cleared.
     */
    private View viewSortDefault;
    private View viewSortNum;
    private View viewSortPrice;

    @UiThread
    public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type, so a layout mismatch shows up at bind time.
        target.tvFilterTip = Utils.findRequiredViewAsType(source, R.id.tv_filter_tip, "field 'tvFilterTip'", TextView.class);
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", Switch.class);
        target.llFilterCoupon = Utils.findRequiredViewAsType(source, R.id.ll_filter_coupon, "field 'llFilterCoupon'", LinearLayout.class);
        // The view is fetched untyped first because the same reference is cast into the field,
        // kept for unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_sort_default, "field 'tvSortDefault' and method 'onClick'");
        target.tvSortDefault = Utils.castView(view, R.id.tv_sort_default, "field 'tvSortDefault'", DrawableCenterTextView.class);
        viewSortDefault = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, then forwards to the fragment's shared onClick, which tells the buttons
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_num, "field 'tvSortNum' and method 'onClick'");
        target.tvSortNum = Utils.castView(view, R.id.tv_sort_num, "field 'tvSortNum'", DrawableCenterTextView.class);
        viewSortNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvSortPrice' and method 'onClick'");
        target.tvSortPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvSortPrice'", DrawableCenterTextView.class);
        viewSortPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llSortBar = Utils.findRequiredViewAsType(source, R.id.ll_sort_bar, "field 'llSortBar'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.flHotSearchWord = Utils.findRequiredViewAsType(source, R.id.fl_hot_search_word, "field 'flHotSearchWord'", FlowLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'ivTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local before nulling the field lets the rest of the method
        // clear the fragment's fields while the binding already reports itself as released.
        SearchResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFilterTip = null;
        target.switchView = null;
        target.llFilterCoupon = null;
        target.tvSortDefault = null;
        target.tvSortNum = null;
        target.tvSortPrice = null;
        target.recyclerView = null;
        target.llSortBar = null;
        target.llEmpty = null;
        target.flHotSearchWord = null;
        target.ivTop = null;

        // Removing the listeners leaves the views with no reference to the anonymous listeners,
        // and through them to the fragment.
        viewSortDefault.setOnClickListener(null);
        viewSortDefault = null;
        viewSortNum.setOnClickListener(null);
        viewSortNum = null;
        viewSortPrice.setOnClickListener(null);
        viewSortPrice = null;
    }
}
