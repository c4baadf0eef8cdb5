/*
 * Hosts a web page in a screen whose bars are recolored after the base web-view activity has built
 * them: onCreate paints the status bar and toolbar black and makes the title and back icon white.
 * The empty setStatusBar and initReqAction overrides replace whatever the base class does in those
 * steps with nothing.
 */
package com.belrilin.modules.app.view.activity.equity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.lorridor.R;
import com.lorridor.activity.BaseTbsWebViewActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class IndexActivity extends BaseTbsWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.black));
        toolbar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.black));
        setTextTitleColor(ContextCompat.getColor(getBaseContext(), R.color.white));
        setLeftBackground(R.drawable.back_white);
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.WHITE;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hs_webview;
    }
}
