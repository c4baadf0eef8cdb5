/*
 * Connects the activity's annotated view fields to views found by id in the given root, and clears
 * them again on unbind. Field names passed with each lookup are used in the error message when a
 * required view is missing.
 */
package com.lorridor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;
import com.lorridor.ui.widget.XNumberKeyboardView;

public class SqbGetCaptchaActivity_ViewBinding implements Unbinder {
    private SqbGetCaptchaActivity target;

    @UiThread
    public SqbGetCaptchaActivity_ViewBinding(SqbGetCaptchaActivity target) {
        // Without an explicit root, it searches the window's decor view, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SqbGetCaptchaActivity_ViewBinding(SqbGetCaptchaActivity target, View source) {
        this.target = target;
        // The findRequired lookups throw when an id is absent from the layout; the AsType variants
        // also check the view's class.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvNum01 = Utils.findRequiredViewAsType(source, R.id.tv_num_01, "field 'tvNum01'", TextView.class);
        target.tvNum02 = Utils.findRequiredViewAsType(source, R.id.tv_num_02, "field 'tvNum02'", TextView.class);
        target.tvNum03 = Utils.findRequiredViewAsType(source, R.id.tv_num_03, "field 'tvNum03'", TextView.class);
        target.tvNum04 = Utils.findRequiredViewAsType(source, R.id.tv_num_04, "field 'tvNum04'", TextView.class);
        target.view01 = Utils.findRequiredView(source, R.id.view_bg_01, "field 'view01'");
        target.view02 = Utils.findRequiredView(source, R.id.view_bg_02, "field 'view02'");
        target.view03 = Utils.findRequiredView(source, R.id.view_bg_03, "field 'view03'");
        target.view04 = Utils.findRequiredView(source, R.id.view_bg_04, "field 'view04'");
        target.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.key_board, "field 'keyboardView'", XNumberKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SqbGetCaptchaActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call. The fields are then
        // nulled so the released views are no longer referenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvNum01 = null;
        target.tvNum02 = null;
        target.tvNum03 = null;
        target.tvNum04 = null;
        target.view01 = null;
        target.view02 = null;
        target.view03 = null;
        target.view04 = null;
        target.tvGetCaptcha = null;
        target.keyboardView = null;
    }
}
