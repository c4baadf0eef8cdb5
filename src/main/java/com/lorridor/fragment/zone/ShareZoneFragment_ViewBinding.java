/*
 * Connects ShareZoneFragment's view pager, load-error bar, custom tab layout and search icon to
 * the views with those ids under the given root. It uses ButterKnife's required-view lookup, which
 * fails when an id is absent or the view has another type. unbind clears its own target before
 * nulling the four fields, so a second call throws IllegalStateException instead of running again.
 */
package com.lorridor.fragment.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.tablayout.TabLayout;

public class ShareZoneFragment_ViewBinding implements Unbinder {
    private ShareZoneFragment target;

    @UiThread
    public ShareZoneFragment_ViewBinding(ShareZoneFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlLoadError = Utils.findRequiredViewAsType(source, R.id.rl_load_error, "field 'rlLoadError'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareZoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.rlLoadError = null;
        target.tabLayout = null;
        target.imgSearch = null;
    }
}
