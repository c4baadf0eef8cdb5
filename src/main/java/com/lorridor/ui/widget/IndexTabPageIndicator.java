/*
 * Shows one tab per page of a bound ViewPager inside a horizontally scrolling strip, and keeps the
 * selected tab and the pager in step. setViewPager registers this view as the pager's page-change
 * listener and builds the tabs through notifyDataSetChanged. A tab click moves the pager, the
 * pager reports back through onPageSelected, and setCurrentItem marks the matching tab and scrolls
 * it toward the center. onMeasure computes maxTabWidth, which each TabView reads to cap its own
 * width. Pager events are forwarded to the listener given to setOnPageChangeListener, and every
 * method that touches the pager needs setViewPager to have run first.
 */
package com.lorridor.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;
import com.lorridor.R;

public class IndexTabPageIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Stands in for a null page title so that addTab can call toString on every title.
     */
    private static final CharSequence EMPTY_TITLE = "";
    /**
     * The pending centering scroll, or null; it is cleared once it runs, so only a scroll that has
     * not happened yet can be reposted.
     */
    private Runnable scrollRunnable;
    private final TabContainer tabContainer;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager viewPager;
    /**
     * Upper width for each tab in pixels, set in onMeasure before the children are measured; -1
     * means no cap.
     */
    private int maxTabWidth;
    /**
     * Last requested item, kept so that a width change or an adapter change can reselect and
     * re-center it.
     */
    private int selectedIndex;
    private OnTabReselectedListener reselectedListener;

    public interface OnTabReselectedListener{
        void onTabReselected(int position);
    }

    /**
     * Moves the pager to the clicked tab, and the pager then calls onPageSelected, which updates
     * the tab states. Clicking the tab that is already current moves no page, so the reselect
     * listener is told instead.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            TabView tabView = (TabView) view;
            int oldSelected=viewPager.getCurrentItem();
            int newSelected=tabView.getIndex();
            viewPager.setCurrentItem(newSelected);
            if (oldSelected==newSelected&&reselectedListener!=null){
                reselectedListener.onTabReselected(newSelected);
            }
        }
    };

    public IndexTabPageIndicator(Context context) {
        this(context, null);
    }

    public IndexTabPageIndicator(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        this.tabContainer = new TabContainer(context,
                R.attr.vpiTabPageIndicatorStyle);
        // All tabs go into this single child; it wraps its content in width so the strip can
        // scroll past the screen edge, and it fills the height.
        addView(this.tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTabReselectedListener(OnTabReselectedListener reselectedListener){
        this.reselectedListener=reselectedListener;
    }


    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        boolean lockedExpanded;
        int tabWidth;
        if (mode == MeasureSpec.EXACTLY) {
            lockedExpanded = true;
        } else {
            lockedExpanded = false;
        }
        // Filling the viewport only for an exact width lets the weighted tabs stretch across the
        // whole strip when together they are narrower than it.
        this.setFillViewport(lockedExpanded);
        int childCount = this.tabContainer.getChildCount();
        // -2147483648 is MeasureSpec.AT_MOST. With more than two tabs, each tab is capped at 40%
        // of the width (1080 px gives 432). With two tabs, the cap is half (540). One tab or an
        // unspecified width gives -1, which TabView treats as no cap.
        if ((childCount > 1) && ((mode == MeasureSpec.EXACTLY) || (mode == -2147483648))) {
            if (childCount > 2)
                tabWidth = (int) (0.4F * View.MeasureSpec.getSize(widthMeasureSpec));
            else
                tabWidth = View.MeasureSpec.getSize(widthMeasureSpec) / 2;
            this.maxTabWidth = tabWidth;
        } else {
            this.maxTabWidth = -1;
        }

        // Comparing the widths before and after measuring detects a resize; the selected tab is
        // then re-centered, because its scroll target depends on this view's width.
        int oldWidth = this.getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = this.getMeasuredWidth();
        if ((lockedExpanded) && (oldWidth != newWidth))
            this.setCurrentItem(this.selectedIndex);
    }

    private void scrollToTab(int tabIndex) {
        final View tabView = this.tabContainer.getChildAt(tabIndex);
        // Only the latest request survives: an earlier pending scroll is cancelled first.
        if (this.scrollRunnable != null)
            this.removeCallbacks(this.scrollRunnable);
        // The offset is computed in a posted Runnable so it uses the tab's position after layout,
        // and it puts the tab's center at the strip's center. For example, a 300 px tab at left
        // 1200 in a 1080 px strip scrolls to 1200 - (1080 - 300) / 2 = 810.
        this.scrollRunnable = new Runnable() {
            public void run() {
                int i = tabView.getLeft()
                        - (IndexTabPageIndicator.this.getWidth() - tabView
                                .getWidth()) / 2;
                IndexTabPageIndicator.this.smoothScrollTo(i, 0);
                IndexTabPageIndicator.this.scrollRunnable = null;
            }
        };
        this.post(this.scrollRunnable);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.scrollRunnable != null)
            this.post(this.scrollRunnable);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the callback on detach stops it from running while the view is out of the
        // window; the field still holds it, so onAttachedToWindow posts it again.
        if (this.scrollRunnable != null)
            this.removeCallbacks(this.scrollRunnable);
    }

    private void addTab(int index, CharSequence text, int iconResId) {
        TabView tabView = new TabView(getContext());
        tabView.index = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(this.tabClickListener);
        tabView.setText(text);
        // A tab whose title matches the R.string.pintuangou text gets a right-side drawable with
        // fixed 18 x 36 bounds and 5 px padding.
        if (text.toString().equals(getResources().getString(R.string.pintuangou))) {
            Drawable rightDrawable = getContext().getResources().getDrawable(R.drawable.pdd_tab_right);
            rightDrawable.setBounds(0, 0, 18, 36);
            tabView.setCompoundDrawables(null, null, rightDrawable, null);
            tabView.setCompoundDrawablePadding(5);
        }
        // setCompoundDrawablesWithIntrinsicBounds sets all four sides, so a nonzero icon also
        // removes the right drawable set above.
        if (iconResId != 0)
            tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        // Width 0 with weight 1 and a height of MATCH_PARENT shares the container width equally
        // among the tabs; TabView's cap applies on top of that.
        this.tabContainer.addView(tabView, new LinearLayout.LayoutParams(
                0, -1, 1.0F));
    }

    public void onPageScrollStateChanged(int state) {
        if (this.pageChangeListener != null)
            this.pageChangeListener.onPageScrollStateChanged(state);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pageChangeListener != null)
            this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * The tabs are updated before the outside listener hears of the new page.
     */
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (this.pageChangeListener != null)
            this.pageChangeListener.onPageSelected(position);
    }

    @Override
    public void setScrollIndicators(int indicators) {
        super.setScrollIndicators(indicators);
    }

    public void setViewPager(ViewPager pager) {
        // Binding the same pager again does nothing and does not rebuild the tabs; call
        // notifyDataSetChanged for that.
        if (this.viewPager != pager) {
            if (this.viewPager != null)
                this.viewPager.setOnPageChangeListener(null);
            // A pager without an adapter is rejected, because notifyDataSetChanged reads its page
            // count.
            if (pager.getAdapter() == null)
                throw new IllegalStateException(
                        "ViewPager does not have adapter instance.");
            this.viewPager = pager;
            // This replaces any listener already set on the pager; other code receives page events
            // through setOnPageChangeListener on this view.
            pager.setOnPageChangeListener(this);
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter. It requires setViewPager to have run, since it
        // reads the bound pager's adapter.
        this.tabContainer.removeAllViews();
        PagerAdapter adapter = this.viewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        // Icons are used only when the adapter also implements IconPagerAdapter; otherwise each
        // tab gets 0, which means no icon.
        if ((adapter instanceof IconPagerAdapter))
            iconAdapter = (IconPagerAdapter) adapter;
        int count = adapter.getCount();
        for (int j = 0; j < count; j++) {
            CharSequence title = adapter.getPageTitle(j);
            if (title == null)
                title = EMPTY_TITLE;
            int iconResId = 0;
            if (iconAdapter != null)
                iconResId = iconAdapter.getIconResId(j);
            this.addTab(j, title, iconResId);
        }
        // Clamps a stale selection to the last tab: with 3 pages and a selectedIndex of 5, it
        // becomes 2. With no pages, the index is left alone.
        if (count > 0 && this.selectedIndex >= count)
            this.selectedIndex = (count - 1);
        setCurrentItem(this.selectedIndex);
        this.requestLayout();
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        setViewPager(pager);
        // Runs after the tabs are built, so the initial tab can be marked and centered.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (this.viewPager == null)
            throw new IllegalStateException("ViewPager has not been bound.");
        this.selectedIndex = item;
        this.viewPager.setCurrentItem(item);
        int childCount = this.tabContainer.getChildCount();
        // Only the tab equal to item is selected and scrolled to; an item outside the tab range
        // still reaches the pager but leaves every tab unselected.
        for (int j = 0; j < childCount; j++) {
            View childView = this.tabContainer.getChildAt(j);
            boolean isSelected = j == item;
            childView.setSelected(isSelected);
            if (isSelected)
                this.scrollToTab(item);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // This listener receives each pager event after this view has handled it, because the
        // pager itself reports only to this view.
        this.pageChangeListener = listener;
    }

    /**
     * Tab label that remembers its page index and limits its own width to maxTabWidth.
     */
    private class TabView extends AppCompatTextView {
        /**
         * Page position assigned by addTab and read by the click listener.
         */
        private int index;

        public TabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
        }

        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Re-measure with a fixed width when the tab is wider than allowed
            if ((IndexTabPageIndicator.this.maxTabWidth > 0)
                    && (this.getMeasuredWidth() > IndexTabPageIndicator.this.maxTabWidth))
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(
                        IndexTabPageIndicator.this.maxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
        }

        public int getIndex()
        {
            return this.index;
        }
    }
}
