/*
 * Connects the view fields of YfdIndexActivity to the views in its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view. The two-argument one
 * looks up each id in the given source view and casts it to the field's type through
 * findRequiredViewAsType, which names the field when a view is missing or has another type. unbind
 * nulls the same fields and the stored target so the views can be released.
 */
package com.belrilin.modules.yfd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.yfd.view.ui.YfdLoginView;
import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;
import com.lorridor.uicomoponent.refreshlayout.HsRefreshLayout;

public class YfdIndexActivity_ViewBinding implements Unbinder {
    private YfdIndexActivity target;

    @UiThread
    public YfdIndexActivity_ViewBinding(YfdIndexActivity target) {
        // Binds against the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YfdIndexActivity_ViewBinding(YfdIndexActivity target, View source) {
        // Stored so unbind can later clear the same fields on the same activity.
        this.target = target;

        // Every @BindView field of the activity is filled here with one required lookup per id, so
        // a missing id fails the binding instead of leaving a null field.
        target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", SimpleDraweeView.class);
        target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", YfdLoginView.class);
        target.tvLessTime = Utils.findRequiredViewAsType(source, R.id.tv_less_time, "field 'tvLessTime'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", HsButton.class);
        target.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
        target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middleBanner'", SimpleDraweeView.class);
        target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
        target.llEmptyNotice = Utils.findRequiredViewAsType(source, R.id.ll_empty_notice, "field 'llEmptyNotice'", LinearLayout.class);
        target.recyclerCrawl = Utils.findRequiredViewAsType(source, R.id.recycler_crawl_group, "field 'recyclerCrawl'", RecyclerView.class);
        target.llCrawl = Utils.findRequiredViewAsType(source, R.id.ll_crawl, "field 'llCrawl'", LinearLayout.class);
        target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_send_tip, "field 'tvSendTip'", TextView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.recyclerSend = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerSend'", RecyclerView.class);
        target.tvBottomNotice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_notice, "field 'tvBottomNotice'", TextView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvUnderGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_under_group_notice, "field 'tvUnderGroupNotice'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", HsRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YfdIndexActivity target = this.target;
        // A second call throws, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; any use of them after
        // this point sees null.
        target.topBanner = null;
        target.loginView = null;
        target.tvLessTime = null;
        target.tvCharge = null;
        target.llCharge = null;
        target.middleBanner = null;
        target.tvEmptyTitle = null;
        target.tvEmptyContent = null;
        target.llEmptyNotice = null;
        target.recyclerCrawl = null;
        target.llCrawl = null;
        target.tvSendTip = null;
        target.tvProcess = null;
        target.recyclerSend = null;
        target.tvBottomNotice = null;
        target.llSend = null;
        target.tvNotice = null;
        target.tvUnderGroupNotice = null;
        target.scrollView = null;
        target.refreshLayout = null;
    }
}
