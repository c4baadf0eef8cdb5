// Replacement for InfiniteIndicator's InfiniteIndicatorLayout (cn.lightsky.infiniteindicator, not served
// by any registry): a ViewPager of slides that can loop endlessly and turn by itself, with page dots
// placed at a chosen corner.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

/**
 * Shows a pager of slides with a row of dots. addSliders only appends to the list, so the pages
 * and dots change only when notifyDataChange runs (removeAllSliders calls it). With infinite on
 * and more than one slide, the adapter reports count*1000 pages and starts at count*500: three
 * slides give 3000 pages, starting at page 1500. Each page's slide and lit dot is its position
 * modulo the slide count. Only startAutoScroll starts the turning, one page every 3000 ms and
 * wrapping to page 0 at the end; setAutoScroll(true) alone does not, and detaching the view stops
 * it.
 */
public class InfiniteIndicatorLayout extends FrameLayout {
    private static final long INTERVAL_MS = 3000;
    private static final int LOOPS = 1000;

    public enum IndicatorPosition {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM),
        Right_Bottom(Gravity.END | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout dots;
    private boolean infinite;
    private boolean autoScroll;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (autoScroll && realCount() > 1) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                IndicatorPosition.Center_Bottom.gravity));
        pager.setAdapter(new SlideAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public void removeAllSliders() {
        sliders.clear();
        notifyDataChange();
    }

    public void addSliders(List<? extends BaseSliderView> views) {
        sliders.addAll(views);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams params = (LayoutParams) dots.getLayoutParams();
        params.gravity = position.gravity;
        int margin = dp(8);
        params.setMargins(margin, margin, margin, margin);
        dots.setLayoutParams(params);
    }

    /** Rebuilds the pages and dots from the slides added. */
    public void notifyDataChange() {
        pager.getAdapter().notifyDataSetChanged();
        int count = realCount();
        pager.setCurrentItem(infinite && count > 1 ? count * LOOPS / 2 : 0, false);
        dots.removeAllViews();
        for (int i = 0; count > 1 && i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            dots.addView(new View(getContext()), params);
        }
        updateDots();
    }

    public void startAutoScroll() {
        removeCallbacks(turn);
        autoScroll = true;
        postDelayed(turn, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private int realCount() {
        return sliders.size();
    }

    private void updateDots() {
        int count = realCount();
        int selected = count == 0 ? 0 : pager.getCurrentItem() % count;
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = realCount();
            return infinite && count > 1 ? count * LOOPS : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position % realCount()).getView();
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
