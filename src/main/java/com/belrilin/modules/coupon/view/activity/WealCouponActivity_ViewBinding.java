/*
 * Binds WealCouponActivity's pager, tab strip, menu button and back image by id under a root view,
 * and clears them on unbind. When only the activity is given, the root is its window's decor view,
 * so binding must follow setting the content view. A second unbind throws, because the first one
 * nulls target.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class WealCouponActivity_ViewBinding implements Unbinder {
    private WealCouponActivity target;

    @UiThread
    public WealCouponActivity_ViewBinding(WealCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WealCouponActivity_ViewBinding(WealCouponActivity target, View source) {
        this.target = target;

        // Each field is required: a missing id, or a view of another type, throws at once with the
        // field named.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.mRlMoreMenu = Utils.findRequiredViewAsType(source, R.id.rl_more_menu, "field 'mRlMoreMenu'", RelativeLayout.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImgBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WealCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.mRlMoreMenu = null;
        target.mImgBack = null;
    }
}
