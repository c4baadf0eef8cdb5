/*
 * Binds BankCardDetailActivity's views: the constructor looks up each view by id under source,
 * casts it and stores it in the activity's field. It also sends clicks on back, ll_01 and ll_02 to
 * target.onClick through debouncing listeners. unbind reverses all of this once and clears the
 * references.
 */
package com.belrilin.modules.coupon.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
    private BankCardDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these three views.
     */
    private View ivBackView;
    private View ll01View;
    private View ll02View;

    @UiThread
    public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener suppresses clicks that follow one another too quickly before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShowFee = Utils.findRequiredViewAsType(source, R.id.tv_show_fee, "field 'tvShowFee'", TextView.class);
        target.tvFanyongCount = Utils.findRequiredViewAsType(source, R.id.tv_fanyong_count, "field 'tvFanyongCount'", TextView.class);
        target.tvDakuanCount = Utils.findRequiredViewAsType(source, R.id.tv_dakuan_count, "field 'tvDakuanCount'", TextView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.bot01 = Utils.findRequiredView(source, R.id.bot_01, "field 'bot01'");
        view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onClick'");
        target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
        ll01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        target.bot02 = Utils.findRequiredView(source, R.id.bot_02, "field 'bot02'");
        view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onClick'");
        target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
        ll02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardDetailActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvShowFee = null;
        target.tvFanyongCount = null;
        target.tvDakuanCount = null;
        target.tv01 = null;
        target.bot01 = null;
        target.ll01 = null;
        target.tv02 = null;
        target.bot02 = null;
        target.ll02 = null;
        target.viewPager = null;
        target.tvNotice = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ll01View.setOnClickListener(null);
        ll01View = null;
        ll02View.setOnClickListener(null);
        ll02View = null;
    }
}
