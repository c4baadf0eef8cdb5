/*
 * Subclasses the uicomoponent FlowLayout with the same three constructors and no added behaviour,
 * so layouts can refer to it by this package's name.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the screens use for {@link com.lorridor.uicomoponent.weight.FlowLayout}.
 */
public class FlowLayout extends com.lorridor.uicomoponent.weight.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
