/*
 * Shows a list of MoreMenu entries as swipeable pages of grids, with a row of page dots beneath.
 * setMenus stores the list and rebuilds everything: one GridView per page with a MenuGridAdapter
 * given the page index and page size, a GridPagerAdapter over those grids, and one indicator per
 * page. The page-change listener and the indicator array both depend on pageCount. They stay in
 * step because initPages rebuilds both together. menus.size() is read, so setMenus must receive a
 * non-null list.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorridor.R;
import com.lorridor.adapter.MenuGridAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.MoreMenu;

import java.util.ArrayList;
import java.util.List;

public class SlideMenuViewHolder extends BaseViewHolder {
    public ViewPager viewPager;
    public LinearLayout pointsLayout;

    private Context hostContext;
    /**
     * Menu slots per page; it sets the page count and is passed to each MenuGridAdapter with the
     * page index.
     */
    private int pageSize = 8;
    private int pageCount;
    private ImageView[] indicators;
    private List<MoreMenu> menus;
    private List<View> pageViews;
    private String[] menuTitles = new String [] {"名称0","名称1","名称2","名称3","名称4","名称5","名称6","名称7","名称8","名称9","名称10","名称11","名称12","名称13","名称14","名称15","名称16","名称17","名称18","名称19",};

    public SlideMenuViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_top_menu);
        hostContext = context;
        initViews();
    }

    public void setMenus(List<MoreMenu> menus){
        this.menus=menus;
        initPages();
    }

    private void initViews(){
        viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
        pointsLayout = (LinearLayout)itemView.findViewById(R.id.points);
    }

    private void initPages(){
        // Rounds up so a partial last page still gets a grid. For example, 20 menus / 8 = 2.5
        // gives 3 pages, 16 gives exactly 2, and an empty list gives 0 pages, no grids and no
        // dots.
        pageCount = (int) Math.ceil(menus.size() * 1.0 / pageSize);
        pageViews = new ArrayList<View>();

        for (int i = 0; i < pageCount; i++) {
            // Each grid is inflated without a parent; the pager attaches it later in
            // instantiateItem.
            GridView gv = (GridView) View.inflate(hostContext, R.layout.vh_gv_menu, null);
            MenuGridAdapter adapter = new MenuGridAdapter(hostContext, i, pageSize);
            // Every adapter receives the whole list; which entries a page shows is left to the
            // adapter through its page index.
            adapter.setMenus(menus);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object obj = gv.getItemAtPosition(position);
                    if (null != obj && obj instanceof MoreMenu){

                    }
                }
            });
            pageViews.add(gv);
        }

        viewPager.setAdapter(new GridPagerAdapter(pageViews));
        indicators = new ImageView[pageCount];
        // Old dots are removed so a second setMenus call does not stack another set.
        pointsLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            indicators[i] = new ImageView(hostContext);

            // The first dot starts active because a newly set pager adapter shows page 0.
            if (i == 0) {
                indicators[i].setImageResource(R.drawable.ind_tuan_banner_active);
            } else {
                indicators[i].setImageResource(R.drawable.ind_tuan_banner_inactive);
            }

            // Padding is in raw pixels, not dp.
            indicators[i].setPadding(8, 8, 8, 8);

            pointsLayout.addView(indicators[i]);
        }
        // Repaints every dot on each page change so only the selected one is active.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selectIndex) {
                for (int i = 0; i < pageCount; i++) {
                    if (i == selectIndex) {
                        indicators[i].setImageResource(R.drawable.ind_tuan_banner_active);
                    } else {
                        indicators[i].setImageResource(R.drawable.ind_tuan_banner_inactive);
                    }
                }
            }
        });

    }

    /**
     * Serves the prebuilt page views without creating new ones. instantiateItem adds the stored
     * view to the container and returns that same view as the page key, which is why
     * isViewFromObject compares by identity. destroyItem only detaches the view, and it stays in
     * the list for later reuse.
     */
    class GridPagerAdapter extends PagerAdapter{
        private List<View> pageViews;

        public GridPagerAdapter(List<View> pageViews){
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return null != pageViews ? pageViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
