/*
 * Multi-line edit text that scrolls its own content inside a scrolling parent. While its content
 * is not at the top or bottom, it asks the parent not to intercept touches. It hands the gesture
 * back once its scroll reaches an edge, or once a drag passes 20 px before any scroll has
 * happened. dispatchTouchEvent resets the per-gesture state on each ACTION_DOWN, and onMeasure
 * recomputes the bottom scroll limit.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEditText extends AppCompatEditText {
    private int maxScroll; // 最大可滑动距离.
    private final int dragThreshold = 20; // 滑动获取父控件的焦点的阈值.
    private boolean atEdge = false; // 是否到了顶部或底部.
    private boolean scrolled = false; // 是否滑动了editText.
    private float downY = 0; // 记录用户开始滑动时的y坐标.

    public ScrollEditText(Context context) {
        this(context, null);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        // Content height plus total vertical padding minus view height: 600 px of text, 20 px
        // padding on each side and a 300 px view give a limit of 340.
        maxScroll = layout.getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atEdge = false;
            scrolled = false;
            // Zero marks the start position as unset; the first ACTION_MOVE records it.
            downY = 0;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = super.onTouchEvent(event);
        if (!atEdge) {
            // Repeated on every event until an edge is reached, which keeps the parent from taking
            // the gesture while the content can still scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (downY == 0) {
                downY = event.getRawY();
            }
            float disY = Math.abs(downY - event.getRawY());
            // A drag past the threshold that has not scrolled this view lets the parent intercept
            // the next event.
            if (disY > dragThreshold && !scrolled) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return ret;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrolled = true;
        // Top is scroll 0 and bottom is maxScroll; atEdge then stops onTouchEvent from reclaiming
        // the gesture until the next ACTION_DOWN.
        if (t == maxScroll || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atEdge = true;
        }
    }
}
