/*
 * Shows a full-screen guide without a toolbar that closes through one of two buttons: the jump
 * button just finishes it, while the other first starts WithdrawDepositGuideActivity. onKeyDown
 * consumes the back key.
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

public class TaoBaoGuideActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_jump).setOnClickListener(this);
        findViewById(R.id.tv_miandan).setOnClickListener(this);
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tao_bao_guide_activity;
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
    protected BaseModuleActivity.BackButtonStyle getBackButton() {
        return BaseModuleActivity.BackButtonStyle.DACKNEW;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key so the guide can only be left through its buttons
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump:
                break;
            case R.id.tv_miandan:
                startActivity(new Intent(this, WithdrawDepositGuideActivity.class));
                break;
        }
        // finish runs after the switch for every click, so both buttons close the guide, and the
        // next guide is started before this one finishes.
        finish();
    }
}
