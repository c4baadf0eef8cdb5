/*
 * Scroll container that reports two things to one optional listener set through
 * setOnScrollChanged: each change of scroll position, and whether a finger is on it.
 * onScrollChanged forwards the offsets after the base class has handled the change. onTouchEvent
 * reports touching on down and move, and not touching on up and cancel, before normal scrolling
 * handles the event.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ItemDetailScrollView extends NestedScrollView {

    private OnScrollChanged listener;

    public ItemDetailScrollView(Context context) {
        this(context, null);
    }

    public ItemDetailScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChanged(OnScrollChanged l) {
        this.listener = l;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // getAction is compared unmasked, so only exact action values match and any other value
        // reports nothing. Move events repeat the true state on every event.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onTouchStateChanged(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchStateChanged(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }


    public interface OnScrollChanged {
        void onScrolled(int l, int t, int oldl, int oldt);

        void onTouchStateChanged(boolean isTouching);
    }
}
