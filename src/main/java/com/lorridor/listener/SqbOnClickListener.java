/*
 * Click listener base that logs and drops any click within 500 ms of the last accepted one and
 * passes the rest to onSafeClick. The timestamp updates only on accepted clicks.
 */
package com.lorridor.listener;

import android.view.View;

import com.lorridor.common.utils.AppLog;

public abstract class SqbOnClickListener implements View.OnClickListener {

    private static final int CLICK_INTERVAL_MS = 500;

    private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
            AppLog.logFatal("warn:", "click too frequently");
        } else {
            lastClickTime = System.currentTimeMillis();
            onSafeClick(v);
        }
	}

	public abstract void onSafeClick(View v);

}
