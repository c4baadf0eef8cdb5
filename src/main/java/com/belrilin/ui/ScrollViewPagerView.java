/*
 * Splits a menu list into pages of ten, each a grid, shown in a ViewPager with a row of page dots.
 * setData builds every page view up front, sizes the pager by menu count and hands the prebuilt
 * views to GridPagerAdapter. With two or more pages it also adds dots and a listener that moves
 * the active dot as pages are selected.
 */
package com.belrilin.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorridor.R;
import com.lorridor.adapter.MenuGridAdapter;
import com.lorridor.bean.MoreMenu;

import java.util.ArrayList;
import java.util.List;

public class ScrollViewPagerView extends RelativeLayout{

    private ViewPager viewPager;

    /**
     * Items per page; used to count pages and passed to each grid's adapter along with the page
     * index.
     */
    private int pageSize = 10;

    private int pageCount;

    private List<View> pages;

    private GridPagerAdapter pagerAdapter;

    private MenuGridAdapter menuAdapter;

    private Context context;

    private LinearLayout pointsContainer;

    private ImageView[] pointViews;

    public ScrollViewPagerView(Context context) {
        this(context, null);
    }

    public ScrollViewPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, R.layout.coupon_view_scroll_viewpager, this);
        initViews();
    }

    private void initViews(){
        viewPager = findViewById(R.id.viewpager);
        pointsContainer = findViewById(R.id.points);
    }

    public void setData(List<MoreMenu> menus){
        // Null or empty input returns before anything is cleared, so earlier pages and dots stay.
        if (menus == null || menus.size() < 1){
            return;
        }

        pointsContainer.removeAllViews();
        // Page count rounds up: 23 menus gives ceil(2.3) = 3 pages, and 10 gives 1.
        pageCount = (int) Math.ceil(menus.size() * 1.0 / pageSize);
        pages = new ArrayList<View>();
        // The inflated layout's root must be a GridView for the cast below to succeed.
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例
            GridView gridView = (GridView) View.inflate(context, R.layout.vh_gv_menu, null);

            // Each adapter receives the whole list plus its page index and page size.
            menuAdapter = new MenuGridAdapter(this.context, i, pageSize);
            menuAdapter.setMenus(menus);

            gridView.setAdapter(menuAdapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Object obj = gridView.getItemAtPosition(position);
                    if (obj != null && obj instanceof MoreMenu) {

                    }
                }

            });
            pages.add(gridView);
        }

        pagerAdapter = new GridPagerAdapter(pages);
        RelativeLayout.LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // Height is 140dp for more than five menus and 70dp otherwise, converted as dpi × dp /
        // 160; at 480dpi that is 420px or 210px.
        if (menus.size() > 5){
            params.height = dpi * 140 /160;
        }else{
            params.height = dpi * 70 /160;
        }
        viewPager.setLayoutParams(params);
        viewPager.setAdapter(pagerAdapter);

        // A single page gets no dots and no page listener.
        if (pageCount < 2){
            return;
        }
        pointViews = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pointViews[i] = new ImageView(context);
            if (i == 0) {
                pointViews[i].setImageResource(R.drawable.more_menu_active);
            } else {
                pointViews[i].setImageResource(R.drawable.more_menu_inactive);
            }
            pointViews[i].setPadding(8,8,8,8);
            pointsContainer.addView(pointViews[i]);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the selected page's dot active and all others inactive.
                for (int i = 0; i < pageCount; i++) {
                    if (i == position){
                        pointViews[i].setImageResource(R.drawable.more_menu_active);
                    }else{
                        pointViews[i].setImageResource(R.drawable.more_menu_inactive);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves prebuilt page views: the page object is the view itself, so identity answers
     * isViewFromObject, and adding and removing just attach and detach the same instance.
     */
    class GridPagerAdapter extends PagerAdapter {

        private List<View> pageViews;

        public GridPagerAdapter(List<View> datas) {
            super();
            pageViews = datas;
        }


        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return pageViews != null ? pageViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added each time its page is instantiated; destroyItem
            // detaching it first is what allows it to be added again.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
