/*
 * Base for these screens: binds the subclass's views after the parent onCreate and unbinds them
 * when the activity is destroyed.
 */
package com.velvovan.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorridor.base.BaseActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public abstract class VelvovanBaseActivity extends BaseActivity{

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content view must already be set by then for the
        // required views to be found.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached the bind call, so the check prevents a
        // NullPointerException during destroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }
}
