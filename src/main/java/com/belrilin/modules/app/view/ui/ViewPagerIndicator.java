/*
 * Draws one dot per pager page and follows the selected page by listening to the ViewPager.
 * setWithViewPager attaches it and reads the starting page, onPageSelected stores each new page
 * and asks for a redraw, and onDraw centres the dots in the view. Scroll callbacks are ignored, so
 * the highlight jumps on selection instead of sliding.
 */
package com.belrilin.modules.app.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under the home menu pager; the dot of the current page is drawn solid.
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWithViewPager(ViewPager viewPager) {
        // Detach from any earlier pager so its page changes stop moving this indicator; the new
        // pager must be non-null.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Zero or one page draws nothing; a missing pager or adapter counts as zero.
        if (count <= 1) {
            return;
        }
        // Height 10 gives radius 5 and centres 15 apart; with width 100 and 3 pages, start is (100
        // - 30) / 2 = 35, so the centres fall at 35, 50 and 65.
        float radius = getHeight() / 2f;
        float gap = radius * 3;
        float start = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.RED : Color.LTGRAY);
            canvas.drawCircle(start + i * gap, radius, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
