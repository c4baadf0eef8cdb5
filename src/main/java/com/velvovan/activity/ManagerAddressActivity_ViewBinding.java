/*
 * Fills ManagerAddressActivity's annotated view fields from a view tree and clears them again,
 * acting as the Unbinder that ButterKnife.bind returns to that activity. The one-argument
 * constructor uses the activity's window decor view as the source. unbind nulls every field it set
 * and may run only once.
 */
package com.velvovan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorridor.R;

public class ManagerAddressActivity_ViewBinding implements Unbinder {

    private ManagerAddressActivity target;

    /**
     * Looks up views in the whole window, so the content view must already be set when this is
     * called.
     */
    @UiThread
    public ManagerAddressActivity_ViewBinding(ManagerAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerAddressActivity_ViewBinding(ManagerAddressActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and to have the stated type, and the quoted field
        // name is used in the failure message. shdView needs only a View, so it uses
        // findRequiredView without a type check.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", TextView.class);
        target.ivMoreTip = Utils.findRequiredViewAsType(source, R.id.iv_more_tip, "field 'ivMoreTip'", ImageView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        target.rlAddressPlace = Utils.findRequiredViewAsType(source, R.id.rl_address_place, "field 'rlAddressPlace'", RelativeLayout.class);
        target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
        target.tvDelAdd = Utils.findRequiredViewAsType(source, R.id.tv_del_add, "field 'tvDelAdd'", TextView.class);
        target.shdView = Utils.findRequiredView(source, R.id.shd_view, "field 'shdView'");
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAddressActivity target = this.target;
        // A second unbind call finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etPlace = null;
        target.ivMoreTip = null;
        target.tvChoose = null;
        target.rlAddressPlace = null;
        target.etDetailAddress = null;
        target.tvDelAdd = null;
        target.shdView = null;
        target.rlMain = null;
        target.llSave = null;
    }
}
