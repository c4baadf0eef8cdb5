/*
 * Activity that only shows the activity_notice layout, with no toolbar and no requests; onCreate
 * and initReqAction add nothing to the base class.
 */
package com.lorridor.activity;

import android.os.Bundle;

import com.lorridor.R;
import com.lorridor.base.BaseActivity;

public class NoticeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
