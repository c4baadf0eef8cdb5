/*
 * A text view that restyles itself when its selected state changes. Selection switches the text
 * color and background drawable between selected and unselected resources.
 */
package com.belrilin.modules.fx.v2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lorridor.R;

public class FilterItemTextView extends AppCompatTextView {
    public FilterItemTextView(Context context) {
        this(context, null);
    }

    public FilterItemTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterItemTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call runs first so that the view's selected state is updated before restyling.
        // Each branch sets both the color and the background, so no style from the other state
        // remains.
        super.setSelected(selected);
        if (selected) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF0000));
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fx_filter_item_sel));
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.color_141414));
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.fx_filter_item_unsel));
        }
    }
}
