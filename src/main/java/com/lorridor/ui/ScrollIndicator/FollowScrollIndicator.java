/*
 * Ties the indicator strip to a ViewPager so that it scrolls along while pages are dragged.
 * setViewPager registers a page change listener. Its onPageScrolled moves the inherited
 * indicatorLayout, scrolls this view horizontally by the same offset, then forwards the event to
 * onPageChangedListener if one is set. Page selection and scroll state changes are ignored.
 */
package com.lorridor.ui.ScrollIndicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Indicator with strip lines, and follows viewpager scrolling
 * when viewpager is scrolling, the indicator will also scroll
 *
 */
public class FollowScrollIndicator extends DefaultIndicator {

    public FollowScrollIndicator(Context context) {
        super(context);
    }

    public FollowScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowScrollIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        // widths must already cover every position the pager reports, or the lookups below throw.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorLayout.scroll(position, positionOffset);
                indicatorLayout.invalidate();
                // Gives the same start offset the holder computes: widths 100 and 150 at position
                // 1 with offset 0.2 give 100 + 150 * 0.2 = 130.
                int allWidth = 0;
                for (int i = 0; i < position; i++) {
                    allWidth += widths.get(i);
                }
                float indicatorSize = widths.get(position);
                int scroll = (int) (allWidth + indicatorSize * positionOffset);
                // Scrolls this view so its left edge follows the indicator's start, cut to whole
                // pixels.
                scrollTo(scroll, 0);
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
