package com.lorridor.ui.ScrollIndicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row that holds an indicator's tab views.
 */
public class BaseTabHolder extends LinearLayout {

    public BaseTabHolder(Context context) {
        super(context);
    }

    public BaseTabHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
