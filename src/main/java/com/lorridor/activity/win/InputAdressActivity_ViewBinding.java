/*
 * Binds InputAdressActivity's eight view fields to their layout ids and clears them in unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails when a view is missing or has
 * a different type. The five input fields are cast to EditText, and the header fields and the
 * apply button to TextView.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class InputAdressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are active; unbind sets it to null.
     */
    private InputAdressActivity target;

    @UiThread
    public InputAdressActivity_ViewBinding(InputAdressActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputAdressActivity_ViewBinding(InputAdressActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvWinCode = Utils.findRequiredViewAsType(source, R.id.tv_win_code, "field 'tvWinCode'", TextView.class);
        // The input ids must resolve to EditText here, while AdressActivity binds the same ids as
        // TextView.
        target.etAds = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAds'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetail'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // tvApply is bound here, and the activity attaches its submit listener to it in initData.
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local so the fields can be cleared after the reference is
        // dropped.
        InputAdressActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvWinCode = null;
        target.etAds = null;
        target.etPhone = null;
        target.etArea = null;
        target.etDetail = null;
        target.etRemark = null;
        // After this, SubmitHandler's tvApply check skips the toast and the close.
        target.tvApply = null;
    }
}
