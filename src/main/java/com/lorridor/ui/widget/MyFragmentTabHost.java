/*
 * Tab host that stops exceptions thrown during a tab change or while attaching to the window from
 * propagating, and logs them through AppLog instead.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import com.lorridor.common.utils.AppLog;

public class MyFragmentTabHost extends FragmentTabHost {
    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTabChanged(String tag) {
        try {
            super.onTabChanged(tag);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            // Throwable is caught here, wider than the Exception caught in onTabChanged, so errors
            // are logged as well.
            super.onAttachedToWindow();
        } catch (Throwable t) {
            AppLog.logException(t);
        }
    }
}
