/*
 * Assigns CallPhoneStateActivity's tip text view and hang-up image from its layout and clears both
 * on unbind; no click listeners are set here, because the activity installs the hang-up click
 * itself.
 */
package com.belrilin.modules.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class CallPhoneStateActivity_ViewBinding implements Unbinder {
    private CallPhoneStateActivity target;

    @UiThread
    public CallPhoneStateActivity_ViewBinding(CallPhoneStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallPhoneStateActivity_ViewBinding(CallPhoneStateActivity target, View source) {
        this.target = target;
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'mTvTip'", TextView.class);
        target.mImgHungUp = Utils.findRequiredViewAsType(source, R.id.img_huang_up, "field 'mImgHungUp'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallPhoneStateActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvTip = null;
            target.mImgHungUp = null;
        }
    }
}
