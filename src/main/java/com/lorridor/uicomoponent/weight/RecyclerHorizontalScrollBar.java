/*
 * Draws a horizontal scroll indicator for a RecyclerView: a rounded background track, centred
 * within contentWidth, and a shorter bar that slides along it. setWithRecyclerView estimates the
 * total content length from the item count and derives a scale from the track width to that
 * length. It then sizes the bar and registers a scroll listener that sets indOffset from the
 * list's horizontal scroll offset and redraws. Colours and track size come from XML attributes
 * with defaults, and setIndColor replaces both colours. One GradientDrawable is reused to paint
 * both the track and the bar.
 */
package com.lorridor.uicomoponent.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.R;

public class RecyclerHorizontalScrollBar extends View {

    private Context context;
    private float bgWidth;//背景条长度
    private float bgHeight;//背景条高度
    private float bgRadius;//背景条的圆角大小

    private float indWidth = 0;//指示条长度
    private float indOffset = 0;//距离背景条左端的偏移
    private int contentWidth;//在屏幕中占的长度

    private int bgColor;
    private int indColor;

    private GradientDrawable indicatorDrawable;

    public RecyclerHorizontalScrollBar(Context context) {
        this(context, null);
    }

    public RecyclerHorizontalScrollBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerHorizontalScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
        this.context = context;
        // contentWidth is the screen width minus 16dp, not this view's own width, and the track is
        // centred within that width.
        contentWidth = ScreenUtils.getInstance(context).getScreenWidth() - ScreenUtils.getInstance(context).dpToPx(16);//减去左右的padding
        indicatorDrawable = new GradientDrawable();
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerHorizontalScrollBar);
        bgColor = typedArray.getColor(R.styleable.RecyclerHorizontalScrollBar_bg_color, Color.parseColor("#DCDCDC"));
        indColor = typedArray.getColor(R.styleable.RecyclerHorizontalScrollBar_ind_color, Color.parseColor("#FF0000"));
        // The defaults are a track 64dp long and 2dp high with a 2dp corner radius, converted to
        // pixels.
        bgWidth = typedArray.getDimension(R.styleable.RecyclerHorizontalScrollBar_bg_width, dp2px(64));
        bgHeight = typedArray.getDimension(R.styleable.RecyclerHorizontalScrollBar_bg_height, dp2px(2));
        bgRadius = typedArray.getDimension(R.styleable.RecyclerHorizontalScrollBar_bg_radius, dp2px(2));
        typedArray.recycle();
    }

    public void setIndColor(int indColor, int bgColor) {
        this.indColor = indColor;
        this.bgColor = bgColor;
        invalidate();
    }

    public void setWithRecyclerView(RecyclerView rv, int itemCount) {
        // With no items, the bar keeps width 0 and no scroll listener is added.
        if (itemCount < 1) {
            return;
        }
        // Assumes each item is one fifth of contentWidth.
        int itemWidth = contentWidth / 5;//每屏显示5个item
        // Counts the items in pairs, rounding up. With itemWidth 200, both 7 and 8 items give 4 *
        // 200 = 800.
        int totalLength = itemCount % 2 == 0 ? itemWidth * (itemCount / 2) : itemWidth * (itemCount / 2 + 1);

        // With bgWidth 128 and totalLength 800, scale is 0.16. The indicator is then 1000 * 0.16 =
        // 160, capped at the track width 128, and a scroll offset of 400 moves it 64.
        final float scale = bgWidth / totalLength;//滚动距离与指示条偏移的缩放比
        indWidth = Math.min(bgWidth, contentWidth * scale);//指示条的长度
        // Each call adds another listener and leaves earlier ones in place.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the list's absolute scroll offset instead of adding up dx, so the bar
                // position always matches the list.
                indOffset = recyclerView.computeHorizontalScrollOffset() * scale;
                invalidate();
            }
        });
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        indicatorDrawable.setColor(bgColor);
        indicatorDrawable.setCornerRadius(bgRadius);
        //背景条的坐标
        indicatorDrawable.setBounds((int) (contentWidth/2 - bgWidth/2), 0, (int) ((contentWidth/2) + bgWidth/2), (int) bgHeight);
        indicatorDrawable.draw(canvas);
        canvas.restore();

        indicatorDrawable.setColor(indColor);
        indicatorDrawable.setCornerRadius(bgRadius);
        //指示条的坐标
        indicatorDrawable.setBounds((int) ((contentWidth/2 - bgWidth/2 + indOffset)), 0, (int) ((contentWidth/2 - bgWidth/2 + indOffset + indWidth)), (int) bgHeight);
        indicatorDrawable.draw(canvas);
    }

    protected int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }
}
