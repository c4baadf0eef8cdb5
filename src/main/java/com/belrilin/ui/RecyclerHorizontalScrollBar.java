/*
 * Draws a thin horizontal track with a thumb that follows a RecyclerView's horizontal scroll. The
 * constructor fixes the drawing width from the screen width and reads colors and sizes from
 * attributes. setWithRecyclerView derives the thumb length and a scroll-to-thumb ratio, then its
 * scroll listener updates the thumb offset and redraws. onDraw paints the track, then the thumb,
 * with one shared drawable.
 */
package com.belrilin.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;

public class RecyclerHorizontalScrollBar extends View {

    private Context context;

    // 指示器宽度
    private float indicatorWidth;

    // 指示器高度
    private float trackHeight;

    // 指示器圆角半径
    private float cornerRadius;

    // 底色
    private int trackColor;

    // 指示器颜色
    private int indicatorColor;


    private int viewWidth;

    private GradientDrawable barDrawable;

    // 指示器长度
    private float indicatorLength = 0f;

    // 横向滚动的偏移量
    private float scrollOffset = 0f;

    public RecyclerHorizontalScrollBar(Context context) {
        this(context, null);
    }

    public RecyclerHorizontalScrollBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerHorizontalScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        this.context = context;
        // Width is the screen width minus 16dp, computed once, not taken from this view's measured
        // size.
        viewWidth = ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(16);
        barDrawable = new GradientDrawable();
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerHorizontalScrollBar);
        // Attributes are read by styleable index 0 to 4, so the declared attribute order must
        // match; sizes default to 64dp wide, 2dp high and 2dp corner radius.
        trackColor = typedArray.getColor(0, Color.parseColor("#DCDCDC"));
        indicatorColor = typedArray.getColor(1, Color.parseColor("#FF0000"));
        indicatorWidth = typedArray.getDimension(2, dp2px(64));
        trackHeight = typedArray.getDimension(3, dp2px(2));
        cornerRadius = typedArray.getDimension(4, dp2px(2));
        typedArray.recycle();
    }

    public void setIndColor(int indicatorColor, int trackColor) {
        this.indicatorColor = indicatorColor;
        this.trackColor = trackColor;
        invalidate();
    }

    public void setWithRecyclerView(RecyclerView recyclerView, int size) {
        // Zero or negative sizes leave the bar without a listener and the thumb at zero length.
        if (size < 1) {
            return;
        }
        // Item width is a fifth of the width, and content width counts half the items rounded up,
        // e.g. 1000px width and 11 items gives 200 × 6 = 1200px.
        int itemWidth = viewWidth / 5;
        int contentWith;
        if (size % 2 == 0) {
            contentWith = itemWidth * (size / 2);
        } else {
            contentWith = itemWidth * (size / 2 + 1);
        }
        // Step converts scroll pixels to thumb pixels: a 192px track over 1200px of content gives
        // step 0.16, a 160px thumb, and a 600px scroll moves the thumb 96px.
        float step = indicatorWidth / contentWith;
        indicatorLength = viewWidth * step;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int mTotalOfsChart = recyclerView.computeHorizontalScrollOffset();
                scrollOffset = mTotalOfsChart * step;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        barDrawable.setColor(trackColor);
        barDrawable.setCornerRadius(cornerRadius);

        barDrawable.setBounds((int) (viewWidth / 2 - indicatorWidth / 2.f), 0, (int) (viewWidth / 2 + indicatorWidth / 2.f), (int) trackHeight);
        barDrawable.draw(canvas);
        canvas.restore();

        // The shared drawable is recolored and rebounded before each draw, so the thumb starts at
        // the track's left edge shifted by the scroll offset.
        barDrawable.setColor(indicatorColor);
        barDrawable.setCornerRadius(cornerRadius);
        barDrawable.setBounds((int) (viewWidth / 2 - indicatorWidth / 2.f + scrollOffset), 0,
                (int) (viewWidth / 2 - indicatorWidth / 2.f + scrollOffset + indicatorLength), (int) trackHeight);
        barDrawable.draw(canvas);
    }

    protected int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
