/*
 * Builds one text tab per title inside a holder layout, records each tab's width for the holder,
 * and links taps and page scrolling to a ViewPager. setTabTitles rebuilds everything, and
 * setViewPager feeds the pager's scroll progress to the holder.
 */
package com.lorridor.ui.ScrollIndicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.ui.ScrollIndicator.base.BaseDefaultIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Equal-width text tabs over a {@link DefaultIndicatorHolder}, whose line marks the selected tab.
 * Tapping a tab selects its page.
 */
public class DefaultIndicator extends BaseDefaultIndicator {

    protected DefaultIndicatorHolder indicatorLayout;
    /**
     * One width per tab in tab order, appended by generateItemTab and handed to the holder.
     */
    protected List<Float> widths = new ArrayList<>();
    private ViewPager viewPager;

    public DefaultIndicator(Context context) {
        super(context);
        initLayout(context);
    }

    public DefaultIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public DefaultIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        indicatorLayout = new DefaultIndicatorHolder(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicatorLayout);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void setTabTitles(List<String> titles) {
        // Both are cleared first because generateItemTab appends to widths, which must stay
        // aligned with the tabs.
        indicatorLayout.removeAllViews();
        widths.clear();
        for (String title : titles) {
            indicatorLayout.addView(generateItemTab(title));
        }
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Copied per tab so each listener selects its own index.
            final int position = i;
            indicatorLayout.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before setViewPager only reaches the selection listener.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onItemSelected(position);
                    }
                }
            });
        }
        // The holder gets widths and count only after all tabs exist, then lays out again.
        indicatorLayout.setWidths(widths);
        indicatorLayout.setTabsCount(titles.size());
        indicatorLayout.requestLayout();
    }

    @Override
    protected View generateItemTab(String title) {
        // Each tab takes an equal share of the screen width: a 1080-pixel screen and a visible
        // count of 4 give 270 pixels, truncated for the layout params but kept as a float in
        // widths.
        float width = (float) getResources().getDisplayMetrics().widthPixels / default_visible_count;
        widths.add(width);
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);
        tabView.setText(title);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, default_text_normal_size);
        tabView.setLayoutParams(new LinearLayout.LayoutParams((int) width, LinearLayout.LayoutParams.MATCH_PARENT));
        return tabView;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager passes the left page and the fraction scrolled, e.g. 1 and 0.5 halfway
                // from page 1 to page 2.
                indicatorLayout.scroll(position, positionOffset);
            }
        });
    }
}
