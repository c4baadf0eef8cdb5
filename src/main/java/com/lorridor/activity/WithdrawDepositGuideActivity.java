/*
 * A guide screen with no toolbar that can be left only through its two buttons. Both buttons
 * broadcast refresh_new_mine_action and then finish, so the listener does not check which view was
 * tapped.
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

/**
 * 提现指引activity
 */

public class WithdrawDepositGuideActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_jump).setOnClickListener(this);
        findViewById(R.id.tv_miandan).setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.withdraw_deposit_guide_activity;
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
        sendBroadcast(new Intent("refresh_new_mine_action"));
        finish();
    }

    /**
     * The back key is consumed and ignored, so the guide closes only through a button. Any other
     * key returns false without calling super, so this method handles no key at all.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
