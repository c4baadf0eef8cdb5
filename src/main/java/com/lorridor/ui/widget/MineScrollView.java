/*
 * Scroll container that reports changes of scroll offset to one optional listener, and decides for
 * itself when to take a drag away from its children.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MineScrollView extends NestedScrollView {

    /**
     * Y of the previous event, so each move is compared with the one before it rather than with
     * the down position.
     */
    private int lastTouchY;

    private OnScrollChanged scrollListener;

    public MineScrollView(Context context) {
        this(context, null);
    }

    public MineScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }


    public void setOnScrollChanged(OnScrollChanged l) {
        this.scrollListener = l;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        int y = (int) ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The down event still goes to the base class so its drag tracking starts, but the
                // result is ignored and this view never intercepts on down.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Small steps never add up: a drag that moves 4 px per event is never intercepted,
                // however far it goes.
                int deltaY = y - lastTouchY;
                // 仅在已滚动离开顶部且移动超过 5 像素时拦截
                if (getScrollY() != 0 && Math.abs(deltaY) > 5) {
                    intercept = true;
                }
                break;
        }
        // Updated for every action, including up and cancel, which never intercept.
        lastTouchY = y;
        return intercept;
    }


    public interface OnScrollChanged {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
