/*
 * RecyclerView that neither intercepts nor handles touch events: children still receive their
 * touches, and touches they leave unhandled go up to the parent views instead of scrolling this
 * list.
 */
package com.belrilin.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoTouchRecyclerView extends RecyclerView {
    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false lets every gesture reach child items first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        //通过重写recycleView的onTouchEvent，让触摸事件直接返回false，来解决滑动冲突。
        return false;
    }
}
