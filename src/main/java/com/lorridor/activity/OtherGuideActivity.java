/*
 * Guide screen with no toolbar whose two buttons both close it: tv_miandan first opens
 * WithdrawDepositGuideActivity, while tv_jump only closes it. onKeyDown consumes the back key
 * without calling super, so these buttons are the in-app way out.
 */
package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.hs_business_module.base.BaseModuleActivity;

public class OtherGuideActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_jump).setOnClickListener(this);
        findViewById(R.id.tv_miandan).setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.other_guide_activity;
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
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_miandan:
                startActivity(new Intent(this, WithdrawDepositGuideActivity.class));
                break;

            case R.id.tv_jump:

                break;
        }
        // This runs after either branch, so every click delivered here closes the screen,
        // including the one that opened the withdraw guide.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the back key; every other key is reported as unhandled
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
