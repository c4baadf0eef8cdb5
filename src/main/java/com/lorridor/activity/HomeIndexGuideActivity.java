/*
 * Full-screen guide page with no toolbar that the user leaves only by tapping one of its two
 * buttons. Either tap finishes the activity, and the tv_miandan button first routes to the deep
 * link URL stored on XsjApp when one is set.
 */
package com.lorridor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.base.BaseActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;
import com.lorridor.utils.UIHelper;

public class HomeIndexGuideActivity extends BaseActivity implements View.OnClickListener{


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_jump).setOnClickListener(this);
        findViewById(R.id.tv_miandan).setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_index_guide_activity;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean setRealBar() {
        return true;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }

    @Override
    public void onClick(View v) {
        // Only tv_miandan has a case; tv_jump falls through to the finish below, so both buttons
        // close the page.
        switch (v.getId()){
            case R.id.tv_miandan:
                // An empty or missing deep link skips the routing, but the page still closes.
                if(!TextUtils.isEmpty(XsjApp.getInstance().getDeepLinkUrl())){
                    UIHelper.routeAny(this, XsjApp.getInstance().getDeepLinkUrl());
                }
                break;
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the guide cannot be dismissed with it; other keys return false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
