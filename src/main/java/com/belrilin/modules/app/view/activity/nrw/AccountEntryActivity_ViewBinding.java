/*
 * ButterKnife binding for AccountEntryActivity. Its constructors look up tab_layout and view_pager
 * in the source view, which defaults to the window's decor view, and assign them to the activity's
 * fields; unbind clears them again. Each lookup throws an exception if the view is missing or has
 * another type.
 */
package com.belrilin.modules.app.view.activity.nrw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class AccountEntryActivity_ViewBinding implements Unbinder {
    private AccountEntryActivity target;

    @UiThread
    public AccountEntryActivity_ViewBinding(AccountEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountEntryActivity_ViewBinding(AccountEntryActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountEntryActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
