package com.lorridor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.LinearLayout;

/**
 * The row of tabs inside {@link IndexTabPageIndicator}: a LinearLayout taking its dividers from
 * the indicator style the theme attribute names.
 */
class TabContainer extends LinearLayout {

    private static final int[] DIVIDER_ATTRS = {android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};

    TabContainer(Context context, int themeAttr) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, themeAttr, 0);
        setDividerDrawable(a.getDrawable(0));
        setShowDividers(a.getInt(1, SHOW_DIVIDER_NONE));
        setDividerPadding(a.getDimensionPixelSize(2, 0));
        a.recycle();
    }
}
