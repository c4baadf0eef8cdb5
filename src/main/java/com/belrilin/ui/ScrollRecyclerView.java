package com.belrilin.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lorridor.ui.widget.ItemDetailScrollView;

public class ScrollRecyclerView extends RecyclerView {


    private ItemDetailScrollView.OnScrollChanged scrollListener;
    private int offsetX, offsetY;

    public ScrollRecyclerView(Context context) {
        this(context , null);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds one listener; a new call replaces the old one and null removes it.
     */
    public void setOnScrollChanged(ItemDetailScrollView.OnScrollChanged onScrollChanged) {
        this.scrollListener = onScrollChanged;
    }


    /**
     * Forwards every scroll-position change; with no listener set, nothing is reported. The list
     * passes its own view scroll, which does not move, so its content offsets are reported instead.
     */
    @Override
    protected void onScrollChanged(int l,int t ,int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        int x = computeHorizontalScrollOffset(), y = computeVerticalScrollOffset();
        if (scrollListener != null) {
            scrollListener.onScrolled(x, y, offsetX, offsetY);
        }
        offsetX = x;
        offsetY = y;
    }
}
