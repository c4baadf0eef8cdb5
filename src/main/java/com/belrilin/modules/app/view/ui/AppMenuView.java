/*
 * Menu widget that places tabs over a pager of menu-item pages and resizes the pager to fit each
 * page's rows. The constructor chooses white or red and dark tab colours depending on whether the
 * app has a pre-style. When a style with a shape entity exists, it also draws a rounded stroked
 * background. bindData sets the height for page 0, then attaches a page-change listener. During a
 * swipe between neighbouring pages the listener blends the height, and on a jump over several
 * pages it snaps the height. The three position and state fields are shared by the listener
 * callbacks.
 */
package com.belrilin.modules.app.view.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrilin.entity.ShapeEntity;
import com.belrilin.modules.app.entity.AppCategoryMenuItemEntity;
import com.belrilin.modules.app.view.fragment.AppMenuPageFragment;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.common.utils.DrawableUtils;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.ui.widget.tablayout.TabLayout;

import java.util.List;

public class AppMenuView extends LinearLayout {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerIndicator indicator;
    /**
     * currentPosition is the pager's item at the last scroll-state change, lastPosition is the
     * last selected page, and scrollState is the last ViewPager scroll state.
     */
    private int currentPosition = 0, lastPosition = 0, scrollState = 0;
    int rowHeight, firstRowHeight;

    public AppMenuView(Context context) {
        this(context, null);
    }

    public AppMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.app_menu_view, this);
        // The first row of a page is 70dp tall and each further row is 60dp, converted to pixels
        // once here.
        rowHeight = ScreenUtils.getInstance(getContext()).dpToPx(60);
        firstRowHeight = ScreenUtils.getInstance(getContext()).dpToPx(70);
        tabLayout = (TabLayout) findViewById(R.id.menu_tab_layout);
        boolean hasStyle = XsjApp.getInstance().hasPreStyle();
        PreStyleBean bean = XsjApp.getInstance().getPreStyleBean();
        ShapeEntity bgColor = null;
        if (bean != null) {
            bgColor = bean.getShapeEntity();
        }

        String strUnselect, strSelect;
        if (hasStyle) {
            strUnselect = "#CCFFFFFF";
            strSelect = "#FFFFFF";
        } else {
            strUnselect = "#141414";
            strSelect = "#FF0000";
        }
        tabLayout.setBendImageRes(hasStyle ? R.drawable.ic_main_indicator_white : R.drawable.ic_main_indicator_red);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, hasStyle ? R.color.white : R.color.color_FF0000));
        tabLayout.setDivideColor(ContextCompat.getColor(context, hasStyle ? R.color.white : R.color.color_969696));
        tabLayout.setTabTextColors(Color.parseColor(strUnselect), Color.parseColor(strSelect));
        viewPager = (ViewPager) findViewById(R.id.menu_view_pager);
        // The rounded background is drawn only when a pre-style and its shape entity both exist;
        // in every other case the background is cleared.
        if (hasStyle) {
            if (bgColor != null) {
                viewPager.setBackground(DrawableUtils.getInstance(context).createStrokeColorRoundDrawable(bgColor.getStrokeWidth(),
                        bgColor.getStrokeColor(), bgColor.getSolidColor(), bgColor.getRadius()));
            } else {
                viewPager.setBackground(null);
            }
        } else {
            viewPager.setBackground(null);
        }
        indicator = (ViewPagerIndicator) findViewById(R.id.menu_view_ind);
    }

    public void bindData(List<AppCategoryMenuItemEntity> items, FragmentManager fManager) {
        // An empty or null list returns before the view is made visible or the adapter is set.
        if (items == null || items.size() == 0) {
            return;
        }
        setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp = (LayoutParams) viewPager.getLayoutParams();
        // The starting height comes from page 0 because the pager opens on that page.
        lp.height = getPageHeight(items.get(0).getList(), 0);
        viewPager.setLayoutParams(lp);
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(fManager) {
            @Override
            public Fragment getItem(int position) {
                return AppMenuPageFragment.getInstance(items.get(position).getList(), position);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            // POSITION_NONE makes the pager rebuild every page fragment when the data set changes
            // instead of keeping the old ones.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return items.get(position).getName();
            }
        };
        viewPager.setAdapter(adapter);
        currentPosition = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //滑动时在当前页与相邻页的高度之间按偏移量插值
                if (positionOffsetPixels > 0
                        && (scrollState != 0 || Math.abs(lastPosition - currentPosition) > 1)) {
                    // from is the height of the page shown when the drag began. For example, from
                    // 250px to 190px at offset 0.5 gives 250 - 60 * 0.5 = 220px.
                    int from = getPageHeight(items.get(currentPosition).getList(), currentPosition);
                    int to;
                    // Jumps over more than one page are not blended here; onPageSelected sets
                    // their height instead.
                    if (Math.abs(lastPosition - currentPosition) <= 1) {
                        if (position == currentPosition) {//滑向后一页
                            to = getPageHeight(items.get(currentPosition + 1).getList(), currentPosition + 1);
                        } else if (position == currentPosition - 1) {//滑向前一页
                            // When swiping back, the reported offset falls from 1 toward 0, so it
                            // is inverted to grow from 0 to 1 like a forward swipe.
                            positionOffset = 1 - positionOffset;
                            to = getPageHeight(items.get(currentPosition - 1).getList(), currentPosition - 1);
                        } else {
                            return;
                        }
                        if (from > to) {
                            lp.height = (int) (from - (from - to) * positionOffset);
                        } else {
                            lp.height = (int) (from + (to - from) * positionOffset);
                        }
                        viewPager.setLayoutParams(lp);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                //跳过多页且不在拖动中时，直接设置目标页高度
                if (Math.abs(lastPosition - position) > 1 && scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
                    lp.height = getPageHeight(items.get(position).getList(), position);
                    viewPager.setLayoutParams(lp);
                }
                // Recorded so the next callbacks can tell a neighbouring move from a multi-page
                // jump.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                // Refreshed on every state change, so while dragging it holds the page shown when
                // the drag started.
                currentPosition = viewPager.getCurrentItem();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        indicator.setWithViewPager(viewPager);
    }

    /**
     * Each row holds five items: the first row is firstRowHeight and each further row adds
     * rowHeight. For example, 12 items give ceil(2.4) = 3 rows, so 70dp + 2 × 60dp. A null or
     * empty list gives height 0.
     */
    private int getPageHeight(List<HotMenuBean> list, int pageIndex) {
        if(list == null || list.size()==0){
            return 0;
        }
        return (int) (firstRowHeight + rowHeight * (Math.ceil(list.size() / 5D) - 1));
    }
}
