package com.lorridor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;
import com.lorridor.common.utils.PrefsUtils;

/**
 * Asks an agent whose notifications are off to turn them on. MainActivity opens it at most once a
 * week: the time it was shown is kept under "push_open_tip_new".
 */
public class NewPushActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_push;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initReqAction() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsUtils.putLong("push_open_tip_new", System.currentTimeMillis());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_open).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
            finish();
        });
    }
}
