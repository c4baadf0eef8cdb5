/*
 * Draws a circular progress indicator whose sweep follows the drawable's level. Each draw paints a
 * thin ring and a shadow-filled disc around the bounds' centre, then a thick arc that starts at
 * the top and sweeps clockwise in proportion to level out of maxLevel. The sizes and paints are
 * fixed once in the constructor through initDimensions and initPaints. onLevelChange stores the
 * level for draw to use, and alpha and colour filter changes apply only to the progress paint.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.DrawableUtils;
import com.lorridor.R;

/**
 * 根据level绘制圆环进度
 */

public class ProgressRingDrawable extends Drawable {

    private Paint fillPaint, ringPaint, progressPaint, centerPaint;

    private float outerRadius, innerRadius, ringRadius;

    private Context context;

    private float strokeWidth;

    private int shadowColor;

    private int progressColor;
    /**
     * 10000 is the top of the standard Drawable level range, so a level of 5000 draws half a ring.
     */
    private int maxLevel = 10000;
    private int level;

    private int centerX, centerY;

    public ProgressRingDrawable(Context context) {
        this.context = context;
        initDimensions();
    }

    private void initDimensions() {
        // With strokeWidth 10, innerRadius is outerRadius + 2.5 and ringRadius is outerRadius −
        // 10. The thin ring therefore sits just outside the filled disc, and the centre of the
        // thick progress stroke lies inside the disc.
        outerRadius = context.getResources().getDimensionPixelOffset(R.dimen.space_80px);
        strokeWidth = 10;
        shadowColor = 0x24000000;
        progressColor = context.getResources().getColor(R.color.bkg_a);
        innerRadius = outerRadius + strokeWidth / 4;
        ringRadius = outerRadius - strokeWidth;
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(shadowColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // The stroke width has no effect on drawing here because the style is FILL, so the disc's
        // radius alone sets its size.
        fillPaint.setStrokeWidth(strokeWidth);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(context.getResources().getColor(R.color.bkg_a));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth / 4);


        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(context.getResources().getColor(R.color.bkg_a));
        centerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {

        drawBackground(canvas);
        drawProgressArc(canvas, level, progressPaint);


    }

    /**
     * 绘制小圆点
     * @param canvas
     * @param progress
     * @param progressPaint
     */
    private void drawProgressDot(Canvas canvas, int progress, Paint progressPaint) {
        if (progress <= 0 || progress >= maxLevel) {
            return;
        }
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY() + ringRadius, strokeWidth / 2, progressPaint);

        canvas.drawCircle((float) (getBounds().centerX() + ringRadius * Math.sin((float) progress / maxLevel * 360)), (float) (getBounds().centerY() - ringRadius * Math.cos((float) progress / maxLevel * 360)), strokeWidth / 2, progressPaint);
    }

    private void drawBackground(Canvas canvas) {
        Rect rect = getBounds();
        // The thin ring is drawn first and the shadow disc second, so the translucent disc is
        // painted over the inner edge of the ring.
        canvas.drawCircle(rect.centerX(), rect.centerY(), innerRadius, ringPaint);
        canvas.drawCircle(rect.centerX(), rect.centerY(), outerRadius, fillPaint);
    }

    private void drawProgressArc(Canvas canvas, int progress, Paint progressPaint) {
        if (progress <= 0) {
            return;
        }
        Rect rect = getBounds();
        centerX = rect.centerX();
        centerY = rect.centerY();
        RectF rectF = new RectF();
        rectF.left = centerX - ringRadius;
        rectF.top = centerY - ringRadius;
        rectF.right = centerX - ringRadius + ringRadius * 2;
        rectF.bottom = centerY - ringRadius + ringRadius * 2;
        // Angle −90 is 12 o'clock and positive sweeps go clockwise. For example, level 2500 gives
        // 2500 / 10000 × 360 = 90°, which ends at 3 o'clock. A level of 0 or below returns before
        // drawing, so no arc appears.
        canvas.drawArc(rectF, -90, (float) progress / maxLevel * 360, false, progressPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // The level is stored on every change, but a redraw is requested only for values strictly
        // between 0 and maxLevel. The return value tells Drawable whether the appearance changed.
        this.level = level;
        if (level > 0 && level < maxLevel) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Opacity comes from the alpha of the progress colour alone, even though the other paints
        // draw too.
        return DrawableUtils.getOpacityFromColor(progressPaint.getColor());
    }
}
