/*
 * A RelativeLayout subclass whose three constructors pass their arguments straight to the parent,
 * adding no behaviour of its own.
 */
package com.velvovan.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class OrderTagView extends RelativeLayout {
    public OrderTagView(Context context) {
        super(context);
    }

    public OrderTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
