/*
 * Binds the six view fields of TopicCouponFragment to views looked up by id in a root view, and
 * clears them again on unbind. findRequiredViewAsType throws, naming the field, when an id is
 * missing or the view has a different type. unbind can succeed only once. A second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.lorridor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorridor.R;

public class TopicCouponFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. Null after unbind, which marks the binding as released.
     */
    private TopicCouponFragment target;

    @UiThread
    public TopicCouponFragment_ViewBinding(TopicCouponFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SlidingTabLayout.class);
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
        target.mRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mRecommend'", TextView.class);
        target.mNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNotice'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so any repeated unbind reaches the exception above.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.mLlMain = null;
        target.mRecommend = null;
        target.mNotice = null;
        target.appBarLayout = null;
    }
}
