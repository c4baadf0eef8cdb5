/*
 * A centered 14-sp tab label that reacts to selection. setSelected switches the text color, and
 * draw adds a filled bar along the bottom edge while the view is selected. The bar's size comes
 * from dp2px, so it scales with screen density.
 */
package com.belrilin.modules.fx.v2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lorridor.R;

public class SortTextView extends AppCompatTextView {

    /**
     * Set to the selected-text color in the constructor and used only for the underline bar.
     */
    private Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SortTextView(Context context) {
        this(context, null);
    }

    public SortTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        selectionPaint.setColor(ContextCompat.getColor(context, R.color.color_FF0000));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.color_FF0000 : R.color.color_141414));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The bar is about 28 dp wide and 2 dp tall, centered horizontally at the bottom. With
        // density 2 and width 200 px it runs from x 72 to 128 and from height - 4 to height.
        if (isSelected()) {
            // underline indicator centered below the text
            canvas.drawRect((getWidth() - dp2px(getContext(), 28)) / 2,
                    getHeight() - dp2px(getContext(), 2),
                    (getWidth() / 2) + dp2px(getContext(), 14), getHeight(), selectionPaint);
        }
    }

    /**
     * Scales dp by density and rounds half up through the int cast. For example, 14 dp at density
     * 1.5 gives 21.5, which becomes 21.
     */
    protected int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
