/*
 * Builds a horizontally scrolling tab strip. Each tab is inflated from indicator_tab_item and
 * shows a text label, or, for the title equal to inImageTitle, an image loaded through FrescoUtils
 * from doubleImage. setTabTitles fills a TextIndicatorHolder with one tab per title and records
 * each tab's width in widths. The listener added by setViewPager restyles the selected tab and,
 * 300 ms later, scrolls the strip by those widths. Tab clicks only report their index to
 * tabSelectedListener; styling changes happen in setSelectedTab, which this class calls from
 * setTabTitles and the pager callback. setLayoutWidth, and setDoubleImage for the image tab, must
 * be called before setTabTitles.
 */
package com.lorridor.ui.ScrollIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.ui.ScrollIndicator.base.BaseDefaultIndicator;
import com.lorridor.ui.ScrollIndicator.base.OnPageChangedListener;
import com.lorridor.ui.ScrollIndicator.base.TabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文结合的自定义indicator
 */
public class ImageTextIndicator  extends BaseDefaultIndicator {

    private final static String TAG = "DefaultIndicator";
    private final static String unusedLabel = "双11";
    /**
     * Both defaults are replaced in every constructor by the in_image and image string resources.
     * generateItemTab compares titles with inImageTitle; the color and selection code compares
     * label text with imageTitle.
     */
    private String inImageTitle = "in图";
    private String imageTitle = "图";

    private Context context;
    protected TextIndicatorHolder indicatorLayout;
    /**
     * Holds one float per tab, in tab order: the width generateItemTab gave that tab. setTabTitles
     * clears and refills it, and the delayed scroll in onPageSelected reads it.
     */
    protected List<Float> widths;
    /**
     * Total pixel width shared by visibleCount standard tabs. It must be above 0 when setTabTitles
     * runs, or no tabs are built.
     */
    protected int layoutWidth;
    protected List<String> titles = new ArrayList<>();
    protected int normalTextColor;
    protected int normalTextSize;
    protected int selectedTextColor;
    protected int selectedTextSize;
    /**
     * Number of standard-width tabs that fit in layoutWidth. It may be fractional: 1080 / 4.5
     * gives 240-pixel tabs.
     */
    protected float visibleCount = default_visible_count;
    private int centerPosition = default_center_position;
    /**
     * Used only to measure text when computing the extra width of long titles.
     */
    protected Paint mPaint = new Paint();

    //双十一图片
    private String doubleImage;

    public String getDoubleImage() {
        return doubleImage;
    }

    /**
     * Read while tabs are generated, so a value set after setTabTitles does not reach an existing
     * image tab.
     */
    public void setDoubleImage(String doubleImage) {
        this.doubleImage = doubleImage;
    }

    /**
     * This constructor skips loadAttributes, so colors and text sizes stay 0. visibleCount keeps
     * default_visible_count unless setVisibleCount is called.
     */
    public ImageTextIndicator(Context context) {
        super(context);
        // widths must exist before any setTabTitles call, because generateItemTab appends to it.
        widths = new ArrayList<>();
        initLayout(context);
        inImageTitle = context.getResources().getString(R.string.in_image);
        imageTitle = context.getResources().getString(R.string.image);
    }

    public ImageTextIndicator(Context context, AttributeSet attr) {
        super(context, attr);
        widths = new ArrayList<>();
        loadAttributes(context, attr);
        initLayout(context);
        inImageTitle = context.getResources().getString(R.string.in_image);
        imageTitle = context.getResources().getString(R.string.image);
    }

    public ImageTextIndicator(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        widths = new ArrayList<>();
        loadAttributes(context, attr);
        initLayout(context);
        inImageTitle = context.getResources().getString(R.string.in_image);
        imageTitle = context.getResources().getString(R.string.image);
    }

    /**
     * Reads IndicatorLayout attributes, falling back to the base class defaults for colors, normal
     * size and center position. A missing selected size falls back to 17 pixels. visible_count is
     * applied only when it is positive, so 0 or an absent value keeps the default. The TypedArray
     * is recycled once all reads are done.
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
        selectedTextSize = array.getDimensionPixelSize(R.styleable.IndicatorLayout_text_selected_size, 17);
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
     * Creates the holder as a horizontal row with no padding and adds it to this view. Every tab
     * method reaches tabs through indicatorLayout, so each constructor runs this before any titles
     * can be set.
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
     * Affects only tabs generated after the call; existing tab widths and the widths list are not
     * recomputed.
     */
    public void setLayoutWidth(int width) {
        layoutWidth = width;
    }

    /**
     * Like setLayoutWidth, this affects only tabs built by a later setTabTitles call.
     */
    public void setVisibleCount(float visibleCount) {
        this.visibleCount = visibleCount;
    }


    /**
     * Old tabs, titles and widths are cleared first. An empty list therefore leaves an empty
     * strip, and so does a layoutWidth of 0, which is also logged through AppLog.logFatal.
     * Otherwise a copy of the list is kept, one tab per title is appended in order, and tab 0 ends
     * up styled as selected.
     */
    @Override
    public void setTabTitles(List<String> titles) {
        indicatorLayout.removeAllViews();
        this.titles.clear();
        widths.clear();
        if (titles.size() > 0) {
            if (layoutWidth > 0) {
                this.titles = new ArrayList<>(titles);
                widths.clear();
                for (String title : titles) {
                    indicatorLayout.addView(generateItemTab(title));
                }
                // Runs after all tabs are added, because it walks the holder's current children.
                setTabClickListeners();
                updateTextColors();
                resetTabStyles();
                setSelectedTab(0);
            } else {
                AppLog.logFatal(TAG, "must call method setLayoutWidth(int layoutWidth) first");
            }
        }
    }

    /**
     * Inflates one tab without attaching it; setTabTitles adds it to the holder. The base width is
     * layoutWidth / visibleCount. When the title is longer than two chars and visibleCount exceeds
     * 2, the width of the for_tuan_detail_paint string, measured at selectedTextSize, is added
     * once per char beyond two. Example: layoutWidth 1080, visibleCount 4, a 40 px measurement and
     * a 4-char title give 270 + 80 = 350 px.
     */
    @Override
    protected View generateItemTab(String title) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.indicator_tab_item, indicatorLayout, false);
        LinearLayout parentLayout = (LinearLayout)tabView.findViewById(R.id.linear_layout);
        TextView button = (TextView) tabView.findViewById(R.id.text);
        SimpleDraweeView imageButton = (SimpleDraweeView)tabView.findViewById(R.id.image);
        button.setVisibility(View.VISIBLE);
        button.setTextColor(normalTextColor);
        button.setText(title);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        imageButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPaint.setTextSize(selectedTextSize);
        int addWidth = (int)mPaint.measureText(getResources().getString(R.string.for_tuan_detail_paint));
        //计算扩展宽度
        if(title.toCharArray().length > 2 && visibleCount > 2) {
            addWidth = addWidth * (title.toCharArray().length - 2);
        } else {
            addWidth = 0;
        }
        // The layout width is truncated to int, while widths keeps the float value, so the scroll
        // sums may differ from the laid-out sizes by fractions of a pixel.
        layoutParams.width = (int)(layoutWidth / visibleCount) + addWidth;
        //第几页和对应的固定的滑动距离
        widths.add((layoutWidth / visibleCount) + addWidth);
        parentLayout.setPadding(0, 0, 0, 0);
        parentLayout.setGravity(Gravity.CENTER);
        parentLayout.setLayoutParams(layoutParams);

        //设置双十一图片
        if(inImageTitle.equals(title)) {
            button.setVisibility(View.GONE);
            imageButton.setVisibility(View.VISIBLE);
            FrescoUtils.loadImage(imageButton, doubleImage);
        }

        return tabView;
    }

    /**
     * Each call adds one more listener to the pager. Scroll and state events are passed unchanged
     * to onPageChangedListener whenever it is set.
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
                        // Runs 300 ms after selection. For n tabs: positions 0 and 1 scroll to the
                        // start. Positions 2 to n-4 scroll by the summed widths of tabs 0 to
                        // position - 3; for example, position 4 scrolls widths[0] + widths[1]. Position n-1
                        // scrolls to the holder's width. Any other position scrolls to the
                        // holder's width minus the selected tab's width. Exceptions are only
                        // logged.
                        try {
                            if (position <= 1) {
                                smoothScrollTo(0, 0);
                            } else if (position > 1 && position < indicatorLayout.getChildCount() - 3) {
                                int scrollWidth = 0;
                                for (int i = 0; i < position - 2; i ++) {
                                    scrollWidth += widths.get(i);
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

                // Styling happens immediately, before the delayed scroll runs.
                updateTextColors();
                resetTabStyles();
                setSelectedTab(position);

                // The listener learns of the selection after restyling but before the delayed
                // scroll.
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

    /**
     * Each listener captures its own index through a final local. The listener field is read at
     * click time, so setIndicatorSelectedListener may be called after the tabs exist.
     */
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
     * Sets every tab's label to normalTextColor. For a label equal to imageTitle, it also puts
     * ic_in_inactive into that tab's image view. Tabs without a text view are skipped.
     */
    private void updateTextColors() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View linearLayout = indicatorLayout.getChildAt(i);
            View child = linearLayout.findViewById(R.id.text);
            if (child != null && child instanceof TextView) {
                TextView childView = (TextView) child;
                if(imageTitle.equals(childView.getText().toString())) {
                    childView.setTextColor(normalTextColor);
                    View imageView = linearLayout.findViewById(R.id.image);
                    if(imageView instanceof ImageView) {
                        ImageView indicatorImage = (ImageView) imageView;
                        indicatorImage.setImageResource(R.drawable.ic_in_inactive);
                    }
                } else {
                    childView.setTextColor(normalTextColor);
                }
            }
        }
    }

    /**
     * Returns every tab to normalTextSize and non-bold text, and makes its bot_ind view INVISIBLE,
     * which still keeps its space in the row. Any tab with a text view must also contain bot_ind,
     * since it is used without a null check.
     */
    private void resetTabStyles() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            View linearLayout = indicatorLayout.getChildAt(i);
            View child = linearLayout.findViewById(R.id.text);
            ImageView indicator = (ImageView) linearLayout.findViewById(R.id.bot_ind);
            if (child != null && child instanceof TextView) {
                TextView childView = (TextView) child;
                childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                indicator.setVisibility(View.INVISIBLE);
                childView.getPaint().setFakeBoldText(false);
            }
        }
    }


    /**
     * Resets all tabs, then bolds the chosen label, sets it to selectedTextSize and shows its
     * bot_ind view. For an imageTitle label it also swaps in ic_in_active. position must be a
     * valid tab index: getChildAt returns null outside that range, and the following findViewById
     * call on it throws.
     */
    public void setSelectedTab(final int position) {
        updateTextColors();
        resetTabStyles();
        View linearLayout = indicatorLayout.getChildAt(position);
        View child = linearLayout.findViewById(R.id.text);
        ImageView indicator = (ImageView) linearLayout.findViewById(R.id.bot_ind);

        if (child != null && child instanceof TextView) {
            TextView childView = (TextView) child;
            childView.getPaint().setFakeBoldText(true);
            childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            indicator.setVisibility(View.VISIBLE);
            if(imageTitle.equals(childView.getText().toString())) {
                View imageView = linearLayout.findViewById(R.id.image);
                if(imageView instanceof ImageView) {
                    ImageView indicatorImage = (ImageView) imageView;
                    indicatorImage.setImageResource(R.drawable.ic_in_active);
                }
            }
        }
    }

    public void setIndicatorSelectedListener(TabSelectedListener selectedListener) {
        this.tabSelectedListener = selectedListener;
    }

    /**
     * Read on every pager callback, so it can be set before or after setViewPager.
     */
    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }
}
