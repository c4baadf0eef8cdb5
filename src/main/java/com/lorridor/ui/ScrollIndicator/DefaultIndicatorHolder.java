/*
 * Draws a tab strip's underline: a thin full-width bottom line plus an indicator segment under the
 * current tab, both painted before the child views. Callers supply per-tab widths with setWidths
 * and the tab count with setTabsCount. onMeasure widens the view to the larger of the screen width
 * and the summed widths, and onSizeChanged sizes the indicator to the first tab. scroll, fed from
 * pager scroll events, moves and resizes the indicator between tabs by writing lineOffset and
 * lineWidth, which dispatchDraw reads.
 */
package com.lorridor.ui.ScrollIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.ui.ScrollIndicator.base.BaseTabHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseTabHolder} implementation
 * with strip lines as the indicator
 */
public class DefaultIndicatorHolder extends BaseTabHolder {
    /**
     * Pixel width of each tab in order; scroll reads up to index position + 1, so it needs at
     * least tabsCount entries.
     */
    private List<Float> widths = new ArrayList<>();
    private int lineHeight = 4;  // px
    private Context context;
    /**
     * Left x of the tab the indicator sits under, in this view's coordinates.
     */
    private float lineOffset;
    /**
     * Width of that tab; the drawn segment is a centred part of it, set by lineRatio.
     */
    private float lineWidth;
    private Paint indicatorPaint;
    /**
     * With the default 0.8, the segment runs from 20% to 80% of lineWidth.
     */
    private float lineRatio = 0.8f;
    private int tabsCount;
    private int lineColor;
    private Paint bottomPaint;

    public DefaultIndicatorHolder(Context context) {
        super(context);
        this.context = context;
        lineColor = getResources().getColor(R.color.colorPrimary);
       initPaints();
    }

    public DefaultIndicatorHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lineColor = getResources().getColor(R.color.colorPrimary);
        initPaints();
    }

    /**
     * The indicator paint takes its stroke from lineHeight, so setLineHeight must update it too;
     * the bottom paint draws a fixed 1 px line in the bkg_c resource colour.
     */
    private void initPaints() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(lineColor);
        indicatorPaint.setStrokeWidth(lineHeight*1.0f);

        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setAntiAlias(true);
        bottomPaint.setColor(context.getResources().getColor(R.color.bkg_c));
        bottomPaint.setStyle(Paint.Style.FILL);
        bottomPaint.setStrokeWidth(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only applies once widths are known: widths 200, 300 and 400 on a 720 px screen give 900,
        // so the strip grows past the screen; a smaller total keeps it screen wide.
        if (widths.size() > 0) {
            float allWidth = 0;
            for (Float w : widths) {
                allWidth += w;
            }
            setMeasuredDimension(
                    Math.max(ScreenUtils.getInstance(getContext()).getScreenWidth(), (int)allWidth), View.MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        //画bottom line
        canvas.save();
        // Moves to the last pixel row so the 1 px line sits at the very bottom.
        canvas.translate(0, getHeight() - 1);
        canvas.drawLine(0, 0, getWidth(), 0, bottomPaint);
        canvas.restore();

        // draw indicator line
        canvas.save();
        // Raises the line by its stroke width so the thick line stays inside the view, with a
        // half-pixel shift.
        canvas.translate(lineOffset, getHeight()-indicatorPaint.getStrokeWidth() + 0.5f);
        // For example, lineWidth 100 and ratio 0.8 draw from x 20 to x 80 past lineOffset, a 60 px
        // segment centred under the tab.
        canvas.drawLine(lineWidth * (1 - lineRatio), 0, lineWidth * lineRatio, 0, indicatorPaint);
        canvas.restore();
        // Runs last so the tab views paint over both lines.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (tabsCount > 0 && widths.size() > 0) {
            // Places the indicator under the first tab before any scroll event arrives; lineOffset
            // is still 0.
            lineWidth = widths.get(0);

        }
    }

    /**
     * Scroll the indicator, called from {@link ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)}
     * @param position position
     * @param positionOffset positionOffset
     */
    public void scroll(int position, float positionOffset) {
        // Nothing moves until setTabsCount has given a positive count.
        if (tabsCount > 0) {
            //adjust line position(center), and line width
            if (position == tabsCount - 1) {
                int allWidth = 0;
                // allWidth is an int, so each added width loses its fraction.
                for (int i = 0; i < position; i++) {
                    allWidth += widths.get(i);
                }
                lineOffset = allWidth;
                lineWidth = widths.get(position);
                postInvalidate();
            } else {
                int allWidth = 0;
                for (int i = 0; i < position; i++) {
                    allWidth += widths.get(i);
                }

                // Blends toward the next tab as the pager is dragged: widths 100 and 150 at
                // position 0 with offset 0.5 give lineWidth 125 and lineOffset 50.
                if (positionOffset > 0) {
                    float moveWidth = (widths.get(position+1) - widths.get(position));
                    lineWidth = widths.get(position) + moveWidth * positionOffset;
                    lineOffset = allWidth + widths.get(position) * positionOffset;
                } else {
                    lineOffset = allWidth ;
                    lineWidth = widths.get(position);
                }
                postInvalidate();
            }
        }
    }

    public void setWidths(List<Float> widths) {
        this.widths = widths;
    }

    public void setTabsCount(int tabsCount) {
        this.tabsCount = tabsCount;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        // The new colour shows at the next draw; no redraw is requested here.
        indicatorPaint.setColor(lineColor);
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        indicatorPaint.setStrokeWidth(lineHeight*1.0f);
    }

    public float getLineRatio() {
        return lineRatio;
    }

    public void setLineRatio(float lineRatio) {
        // Read only in dispatchDraw, so the change shows at the next redraw.
        this.lineRatio = lineRatio;
    }

    /**
     * Overwritten by the next scroll call or size change.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
