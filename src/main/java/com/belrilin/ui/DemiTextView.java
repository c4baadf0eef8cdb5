/*
 * AppCompatTextView subclass with no added behavior; the shorter constructors chain to the
 * three-argument one with null attributes and zero style.
 */
package com.belrilin.ui;

import android.content.Context;
import android.util.AttributeSet;

public class DemiTextView extends android.support.v7.widget.AppCompatTextView {

    public DemiTextView(Context context) {
        this(context, null);
    }

    public DemiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
