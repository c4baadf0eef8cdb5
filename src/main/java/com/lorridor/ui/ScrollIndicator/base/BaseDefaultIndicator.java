package com.lorridor.ui.ScrollIndicator.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.lorridor.R;

import java.util.List;

/**
 * A horizontally scrolling tab strip bound to a ViewPager; subclasses build the tabs.
 */
public abstract class BaseDefaultIndicator extends HorizontalScrollView {

    protected static final int default_visible_count = 4;
    protected static final int default_center_position = 2;
    protected static final int default_text_normal_size = 14;
    protected static final int default_text_normal_color = R.color.indicator_text_normal;
    protected static final int default_text_selected_color = R.color.indicator_text_selected;

    protected TabSelectedListener tabSelectedListener;
    protected OnPageChangedListener onPageChangedListener;

    public BaseDefaultIndicator(Context context) {
        super(context);
    }

    public BaseDefaultIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDefaultIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setTabTitles(List<String> titles);

    protected abstract View generateItemTab(String title);

    public abstract void setViewPager(ViewPager viewPager);
}
