/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments unchanged to
 * the matching TabLayout constructor.
 */
package com.lorridor.uicomoponent.tablayout.CommonTabLayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The design-library TabLayout as the college screens use it.
 */
public class HsTabLayout extends TabLayout {

    public HsTabLayout(Context context) {
        super(context);
    }

    /**
     * LayoutInflater uses this constructor when inflating from XML, so the layout's attributes
     * reach TabLayout.
     */
    public HsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
