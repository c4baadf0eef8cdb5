/*
 * RelativeLayout that places a fixed 56dp square image in its bottom-end corner, 70dp above the
 * bottom edge, when constructed.
 */
package com.belrilin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;

public class RelativeListLayout extends RelativeLayout{
    public RelativeListLayout(Context context) {
        this(context, null);
    }

    public RelativeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_list_to_top);
        int with = ScreenUtils.getInstance(context).dpToPx(56);

        RelativeLayout.LayoutParams layoutParams = new LayoutParams(with, with);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.setMargins(0,0,0, ScreenUtils.getInstance(context).dpToPx(70));
        imageView.setLayoutParams(layoutParams);
        // Added in the constructor, before any children declared in XML are inflated into it, so
        // it is the first child and later children at the same spot draw over it.
        addView(imageView);
    }

}
