/*
 * RelativeLayout that adds no behavior of its own: the one- and two-argument constructors chain
 * down to the three-argument one, passing null attributes and a zero default style.
 */
package com.belrilin.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BackTopRecyclerView extends RelativeLayout {

    public BackTopRecyclerView(Context context) {
        this(context , null);
    }

    public BackTopRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackTopRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
