/*
 * Binds FxOverViewActivity's amount text, tab layout and pager fields to views looked up by id
 * under a root view, and clears those fields again on unbind. Lookups fail when an id is absent or
 * the view has a different type.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrilin.ui.DemiTextView;
import com.lorridor.R;
import com.lorridor.ui.widget.ScrollViewPager;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class FxOverViewActivity_ViewBinding implements Unbinder {

    private FxOverViewActivity target;
    @UiThread
    public FxOverViewActivity_ViewBinding(FxOverViewActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FxOverViewActivity_ViewBinding(FxOverViewActivity target, View source) {
        this.target = target;
        // The quoted field name goes into the error thrown when the view is missing or of the
        // wrong type.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", DemiTextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FxOverViewActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected once the activity's views are
        // gone.
        target.tvAmount = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
