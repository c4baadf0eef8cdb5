/*
 * Serves as the horizontal row that both indicators fill with tabs. Its measure, draw and size
 * overrides only pass through to BaseTabHolder. At construction it sets up an anti-aliased fill
 * paint colored with bkg_c.
 */
package com.lorridor.ui.ScrollIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lorridor.R;
import com.lorridor.ui.ScrollIndicator.base.BaseTabHolder;

public class TextIndicatorHolder extends BaseTabHolder{

    private Context context;

    /**
     * 画笔
     */
    private Paint paint;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public TextIndicatorHolder(Context context) {
        super(context);
        // context must be assigned before initPaint, which reads the color resource through it.
        this.context = context;
        initPaint();
    }

    public TextIndicatorHolder(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initPaint();
    }

    private void initPaint(){
        /*实例化画笔*/
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.bkg_c));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
    }

}
