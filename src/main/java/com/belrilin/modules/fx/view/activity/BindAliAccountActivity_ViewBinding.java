/*
 * ButterKnife view binding for BindAliAccountActivity: the constructor looks up each annotated
 * view under a root view and writes it into the activity's fields. It also attaches debounced
 * click listeners that forward to activity.onClick for the bind, captcha and copy-WeChat views.
 * unbind reverses this by nulling the fields and detaching those listeners, and may run only once.
 */
package com.belrilin.modules.fx.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.uicomoponent.button.HsButton;

public class BindAliAccountActivity_ViewBinding implements Unbinder {
    private BindAliAccountActivity activity;
    /**
     * Clickable views are kept here, apart from the activity fields, so unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View viewTvBind;
    private View viewTvGetCaptcha;
    private View viewTvCopyWechat;

    @UiThread
    public BindAliAccountActivity_ViewBinding(BindAliAccountActivity activity) {
        // Uses the window's decor view as root, so the lookups cover the whole content the
        // activity has set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindAliAccountActivity_ViewBinding(final BindAliAccountActivity activity, View source) {
        this.activity = activity;

        // The description string names the field in the error raised when the id is missing or the
        // view has a different type.
        activity.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        activity.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAliAccount'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        activity.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", HsButton.class);
        viewTvBind = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClick'");
        activity.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
        viewTvGetCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        activity.rlGetCaptcha = Utils.findRequiredViewAsType(source, R.id.rl_get_captcha, "field 'rlGetCaptcha'", LinearLayout.class);
        activity.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", LinearLayout.class);
        activity.tvWechatStr = Utils.findRequiredViewAsType(source, R.id.tv_wechat_str, "field 'tvWechatStr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "field 'tvCopyWechat' and method 'onClick'");
        activity.tvCopyWechat = Utils.castView(view, R.id.tv_copy_wechat, "field 'tvCopyWechat'", TextView.class);
        viewTvCopyWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAliAccountActivity activity = this.activity;
        // A null activity means unbind already ran; the reference is cleared before the field
        // work, so a second call fails here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.etRealName = null;
        activity.etAliAccount = null;
        activity.tvBind = null;
        activity.tvGetCaptcha = null;
        activity.etCode = null;
        activity.rlGetCaptcha = null;
        activity.rlHelp = null;
        activity.tvWechatStr = null;
        activity.tvCopyWechat = null;
        activity.tvTopTip=null;

        // Removing the listeners drops the anonymous classes that hold the activity, so views that
        // outlive the binding do not keep it reachable.
        viewTvBind.setOnClickListener(null);
        viewTvBind = null;
        viewTvGetCaptcha.setOnClickListener(null);
        viewTvGetCaptcha = null;
        viewTvCopyWechat.setOnClickListener(null);
        viewTvCopyWechat = null;


    }
}
