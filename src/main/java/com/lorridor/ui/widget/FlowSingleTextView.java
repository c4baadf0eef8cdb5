/*
 * Inherits every tag and title setter of FlowTextView unchanged; the three constructors only
 * forward their arguments, so it differs from its parent in type alone.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One-line-tag title used by the coupon list cards.
 */
public class FlowSingleTextView extends FlowTextView {

    public FlowSingleTextView(Context context) {
        super(context);
    }

    public FlowSingleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowSingleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
