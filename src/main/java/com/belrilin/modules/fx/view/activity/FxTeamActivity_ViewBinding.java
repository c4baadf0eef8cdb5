/*
 * Binds FxTeamActivity's back and search icons, pager and tab layout to views looked up by id, and
 * routes clicks on both icons to the activity's onViewClicked. The clickable views are also kept
 * in this object so unbind can remove their listeners and clear the activity's fields. A second
 * unbind throws.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class FxTeamActivity_ViewBinding implements Unbinder {
    private FxTeamActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View viewBack;
    private View viewOrderSearch;

    @UiThread
    public FxTeamActivity_ViewBinding(FxTeamActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FxTeamActivity_ViewBinding(final FxTeamActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view is reported for
        // both uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.iv_back, "field 'mImgBack'", ImageView.class);
        viewBack = view;
        // Butterknife's debouncing listener ignores further clicks on any debouncing listener
        // until a runnable posted to the view re-enables them, so a fast double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both icons call the same method, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_search, "field 'mImgSearch' and method 'onViewClicked'");
        target.mImgSearch = Utils.castView(view, R.id.iv_order_search, "field 'mImgSearch'", ImageView.class);
        viewOrderSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two are only assigned; they have no listeners to clear later.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FxTeamActivity target = this.target;
        // Throws on a second unbind, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mImgSearch = null;
        target.mViewPager = null;
        target.mTabLayout = null;

        // The anonymous listeners hold the activity, so removing them breaks that reference from
        // the views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewOrderSearch.setOnClickListener(null);
        viewOrderSearch = null;
    }
}
