/*
 * Builds a horizontally scrolling strip of text-only tabs, each a DrawableCenterTextView in a
 * TextIndicatorHolder. setTabTitles creates one tab per title and records its width in widths. The
 * listener added by setViewPager uses those widths to scroll the strip 300 ms after a page is
 * selected. The selected tab gets selectedTextColor and selectedTextSize; the others get the
 * normal values. Tab clicks only report their index to tabSelectedListener, and setLayoutWidth
 * must receive a positive width before setTabTitles.
 */
package com.lorridor.ui.ScrollIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.common.utils.AppLog;
import com.lorridor.ui.ScrollIndicator.base.BaseDefaultIndicator;
import com.lorridor.ui.ScrollIndicator.base.OnPageChangedListener;
import com.lorridor.ui.ScrollIndicator.base.TabSelectedListener;
import com.lorridor.ui.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 仅仅是文字的滚动indicator
 */
public class TextIndicator extends BaseDefaultIndicator {

    private final static String TAG = "DefaultIndicator";

    private Context context;
    protected TextIndicatorHolder indicatorLayout;
    /**
     * One float per tab, in tab order, appended by generateItemTab and read by the delayed scroll
     * in onPageSelected.
     */
    protected List<Float> widths;
    protected int layoutWidth;
    protected List<String> titles = new ArrayList<>();

    protected int normalTextColor;
    protected int normalTextSize;
    protected int selectedTextColor;
    protected int selectedTextSize;
    /**
     * Standard tabs sharing layoutWidth. It may be fractional, for example 1080 / 4.5 = 240 px per
     * tab.
     */
    protected float visibleCount = default_visible_count;
    private int centerPosition = default_center_position;
    protected Paint mPaint = new Paint();

    /**
     * Without attributes, colors and text sizes stay 0 until none of them is set. visibleCount
     * stays at its default unless setVisibleCount is called.
     */
    public TextIndicator(Context context) {
        super(context);
        widths = new ArrayList<>();
        initLayout(context);
    }

    public TextIndicator(Context context, AttributeSet attr) {
        super(context, attr);
        widths = new ArrayList<>();
        loadAttributes(context, attr);
        initLayout(context);
    }

    public TextIndicator(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        widths = new ArrayList<>();
        loadAttributes(context, attr);
        initLayout(context);
    }

    /**
     * Falls back to base class defaults, except that a missing selected size becomes 18 pixels.
     * visible_count replaces the default only when it is positive. The TypedArray is recycled
     * after reading.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        if (null == context || null == attrs) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);

        //设置默认颜色
        normalTextColor = array.getColor(R.styleable.IndicatorLayout_text_normal_color,
                context.getResources().getColor(default_text_normal_color));
        normalTextSize = array.getDimensionPixelSize(R.styleable.IndicatorLayout_text_normal_size,
                default_text_normal_size);
        selectedTextColor = array.getColor(R.styleable.IndicatorLayout_text_selected_color,
                context.getResources().getColor(default_text_selected_color));
        selectedTextSize = array.getDimensionPixelSize(R.styleable.IndicatorLayout_text_selected_size, 18);
        centerPosition = array.getInteger(R.styleable.IndicatorLayout_center_position, default_center_position);

        int visibleCount = array.getInteger(R.styleable.IndicatorLayout_visible_count, 0);
        if (visibleCount > 0) {
            this.visibleCount = visibleCount;
        }

        array.recycle();
    }


    public void setCenterPosition(int centerPosition) {
        this.centerPosition = centerPosition;
    }

    /**
     * Must run in each constructor, since every tab method goes through indicatorLayout.
     */
    private void initLayout(Context context) {
        this.context = context;
        indicatorLayout = new TextIndicatorHolder(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setPadding(0, 0, 0, 0);

        addView(indicatorLayout);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Applies only to tabs built by later setTabTitles calls.
     */
    public void setLayoutWidth(int width) {
        layoutWidth = width;
    }

    public void setVisibleCount(float visibleCount) {
        this.visibleCount = visibleCount;
    }


    /**
     * Old tabs and widths are dropped first, so an empty list or a layoutWidth of 0 leaves no
     * tabs; the second case is also logged. Unlike the image indicator, this keeps the caller's
     * list itself rather than a copy.
     */
    @Override
    public void setTabTitles(List<String> titles) {
        indicatorLayout.removeAllViews();
        this.titles = new ArrayList<>();
        widths.clear();

        if (titles.size() > 0) {
            if (layoutWidth > 0) {
                this.titles = titles;
                widths.clear();
                for (String title : titles) {
                    indicatorLayout.addView(generateItemTab(title));
                }
                setTabClickListeners();
                updateTextColors();
                updateTextSizes();
                setSelectedTab(0);
            } else {
                AppLog.logFatal(TAG, "must call method setLayoutWidth(int layoutWidth) first");
            }
        }
    }

    /**
     * Width is layoutWidth / visibleCount, plus the for_tuan_detail_paint string width, measured
     * at normalTextSize, for each char beyond two when visibleCount exceeds 2. Example: 1080 / 4 =
     * 270, and a 5-char title with a 30 px measurement adds 90, giving 360.
     */
    @Override
    protected View generateItemTab(String title) {
        DrawableCenterTextView tabView = new DrawableCenterTextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPaint.setTextSize(normalTextSize);
        int addWidth = (int)mPaint.measureText(context.getResources().getString(R.string.for_tuan_detail_paint));
        //计算扩展宽度
        if(title.toCharArray().length > 2 && visibleCount > 2) {
            addWidth = addWidth * (title.toCharArray().length - 2);
        } else {
            addWidth = 0;
        }
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.width = (int)(layoutWidth / visibleCount) + addWidth;
        //第几页和对应的固定的滑动距离
        widths.add((layoutWidth / visibleCount) + addWidth);
        // Text sits bottom-centered, with 20 px of bottom padding.
        tabView.setPadding(0, 0, 0, 20);
        tabView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tabView.setTextColor(normalTextColor);
        tabView.setText(title);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        tabView.setLayoutParams(layoutParams);
        return tabView;
    }

    private void setTabClickListeners() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            final int position = i;
            View child = indicatorLayout.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabSelectedListener != null) {
                        tabSelectedListener.onItemSelected(position);
                    }
                }
            });
        }
    }

    /**
     * Applies normalTextColor only to children that are TextViews; any other child is skipped.
     */
    private void updateTextColors() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View child = indicatorLayout.getChildAt(i);
            if (child != null && child instanceof TextView) {
                ((TextView)child).setTextColor(normalTextColor);
            }
        }
    }

    private void updateTextSizes() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View child = indicatorLayout.getChildAt(i);
            if (child != null && child instanceof TextView) {
                ((TextView)child).setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            }
        }
    }

    /**
     * Resets every tab, then applies the selected color and size to one tab. An out-of-range
     * position makes getChildAt return null, so only the reset happens.
     */
    public void setSelectedTab(final int position) {
        updateTextColors();
        updateTextSizes();
        View child = indicatorLayout.getChildAt(position);
        if (child != null && child instanceof TextView) {
            TextView childView = (TextView) child;
            childView.setTextColor(selectedTextColor);
            childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        }
    }

    /**
     * Each call adds another listener to the pager. Scroll and state events go unchanged to
     * onPageChangedListener when it is set.
     */
    @Override
    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(final int position) {
                //延迟滚动到选中的tab
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 300 ms after selection. Positions 0 and 1 scroll to the start, the
                        // last position scrolls to the holder's width, and positions from
                        // childCount - 3 up to the second-to-last scroll to the holder's width
                        // minus the selected tab's width.
                        try {
                            if (position <= 1) {
                                smoothScrollTo(0, 0);
                            } else if (position > 1 && position < indicatorLayout.getChildCount() - 3) {
                                int scrollWidth = 0;
                                // Adds the selected tab's own width once for each step below
                                // position - 3. Positions 2 and 3 therefore scroll to 0, and
                                // position 5 scrolls to twice widths[5].
                                for (int i = 0; i < position - 3; i ++) {
                                    scrollWidth += widths.get(position);
                                }
                                smoothScrollTo(scrollWidth, 0);
                            } else if (position == indicatorLayout.getChildCount()-1) {
                                smoothScrollTo(indicatorLayout.getWidth(), 0);
                            } else {
                                smoothScrollTo((int)(indicatorLayout.getWidth() - widths.get(position)), 0);
                            }
                        } catch (Exception e) {
                            AppLog.logFatal(TAG, e.toString());
                        }
                    }
                }, 300);

                // Restyling happens immediately, before the delayed scroll, and before
                // onPageChangedListener hears of the selection.
                updateTextColors();
                updateTextSizes();
                setSelectedTab(position);

                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setIndicatorSelectedListener(TabSelectedListener selectedListener) {
        this.tabSelectedListener = selectedListener;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }
}
