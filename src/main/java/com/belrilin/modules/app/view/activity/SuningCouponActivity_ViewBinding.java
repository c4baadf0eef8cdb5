/*
 * Looks up the tab layout, pager, back image and search container in the activity's window, or a
 * given root, and stores them in the activity's fields. Each lookup is required and fails on a
 * missing id or wrong type. unbind nulls all four fields and may run only once.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class SuningCouponActivity_ViewBinding implements Unbinder {
	private SuningCouponActivity target;

	@UiThread
	public SuningCouponActivity_ViewBinding(SuningCouponActivity target) {
		// The decor view is used as root so any view in the window can be found; the content view
		// must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SuningCouponActivity_ViewBinding(SuningCouponActivity target, View source) {
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
		target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SuningCouponActivity target = this.target;
		// A second call sees target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
		target.ivBack = null;
		target.llSearch = null;
	}
}
