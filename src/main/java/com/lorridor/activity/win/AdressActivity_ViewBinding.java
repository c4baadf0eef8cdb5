/*
 * Binds AdressActivity's nine view fields to their layout ids and clears them again in unbind.
 * Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. The field names and ids here must match the @BindView
 * declarations in AdressActivity.
 */
package com.lorridor.activity.win;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class AdressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already cleared.
     */
    private AdressActivity target;

    @UiThread
    public AdressActivity_ViewBinding(AdressActivity target) {
        // Uses the window's decor view as the search root, so it must be called after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdressActivity_ViewBinding(AdressActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the error thrown when the view is missing or cannot
        // be cast.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvWinCode = Utils.findRequiredViewAsType(source, R.id.tv_win_code, "field 'tvWinCode'", TextView.class);
        target.etAds = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAds'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", TextView.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetail'", TextView.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
        // ll_remark is bound as a LinearLayout, because AdressActivity toggles its visibility.
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the views can still be nulled
        // after this.target is set to null.
        AdressActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvWinCode = null;
        target.etAds = null;
        target.etPhone = null;
        target.etArea = null;
        target.etDetail = null;
        target.tvQQ = null;
        target.etRemark = null;
        target.llRemark = null;
    }
}
