/*
 * Web page screen built on the base web view activity, using the webview layout, a dark back
 * button and a toolbar, and making no request of its own on start.
 */
package com.lorridor.activity;

import com.lorridor.R;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class SimpleWebPageActivity extends BaseWebViewActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.webview;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DARK;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

}
