/*
 * Draws a white arc with an 18 dp radius and a 3 dp stroke, centred in the bounds, whose sweep
 * follows the level. Every level change redraws it, and alpha and the colour filter go straight to
 * its single paint.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Image-loading progress for Fresco: an arc in the centre that grows with the drawable's level
 * (0 to 10000).
 */
public class LoadingProgressDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public LoadingProgressDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        radius = 18 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returning true reports that the look has changed, and invalidateSelf asks the host view
        // to redraw.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF oval = new RectF(b.centerX() - radius, b.centerY() - radius, b.centerX() + radius, b.centerY() + radius);
        // Starts at -90°, the top, and sweeps 360 × level / 10000 degrees: level 2500 gives 90°, a
        // quarter ring, and level 0 gives a sweep of zero.
        canvas.drawArc(oval, -90, 360f * getLevel() / 10000, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the arc is painted and the rest of the bounds stays
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
