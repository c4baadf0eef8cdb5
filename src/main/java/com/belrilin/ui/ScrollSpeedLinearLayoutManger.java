/*
 * LinearLayoutManager whose smooth scrolling uses its own scroller, which centers the target item
 * in the list and moves at a fixed 0.8 ms per pixel. The one-argument constructor makes it
 * vertical and not reversed.
 */
package com.belrilin.ui;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {


    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context,VERTICAL,false);
    }

    public ScrollSpeedLinearLayoutManger(Context context,int orientation, boolean reverseLayout){
        super(context, orientation,reverseLayout);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state,
                                       int position) {
        // Each call builds a new scroller, whose direction comes from this layout manager's own
        // scroll vector.
        RecyclerView.SmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);


    }

    private class SlowSmoothScroller extends LinearSmoothScroller {

        SlowSmoothScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the gap between the box center and the view center, ignoring snapPreference;
            // e.g. box 0–1000 and view 1200–1300 gives 500 − 1250 = −750, which moves the view so
            // its center lands at 500.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        /**
         * Display density is ignored, so a 1000px scroll takes about 800ms on any screen.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
          return 0.8f ;//每像素滚动耗时(毫秒)
       }
    }
}
