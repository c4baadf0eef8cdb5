/*
 * Menu section that can be filled three ways, each reusing the same menu RecyclerView and scroll
 * bar. bindCollegeMenu puts HotMenuBean items in one horizontal row. bindMenuData adds a
 * five-column top grid for channelMenu and a two-row horizontal grid for material. bindChildMenu
 * shows MoreMenu items in a five-column grid or, past ten items, in a reordered two-row grid.
 * bindMenuData also applies the preset style to the list background, the scroll-bar colors and the
 * shared textColor. The scroll bar is shown only when the item count passes each binder's
 * threshold.
 */
package com.belrilin.modules.app.view.activity.homeview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.belrilin.entity.ShapeEntity;
import com.belrilin.modules.coupon.view.adapter.ChildMenuAdapter;
import com.belrilin.ui.RecyclerHorizontalScrollBar;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.HotMenuAdapter;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.bean.MoreMenu;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuView extends LinearLayout {
    private Context context;
    private RecyclerView menuRecyclerView;
    private RecyclerHorizontalScrollBar scrollBar;
    private LinearLayout listLayout;
    private View spaceView;
    private RecyclerView topRecyclerView;
    /**
     * Text color handed to both HotMenuAdapters in bindMenuData; recomputed at the start of every
     * call.
     */
    private int textColor;

    public HomeMenuView(Context context) {
        this(context, null);
    }

    public HomeMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    protected void init() {
        inflate(context, R.layout.vh_hot_menu, this);
        menuRecyclerView = findViewById(R.id.recycler_view_menu);
        scrollBar = findViewById(R.id.scroll_bar);
        listLayout = findViewById(R.id.ll_list_view);
        spaceView = findViewById(R.id.space_white_view);
        topRecyclerView = findViewById(R.id.top_recycler);
    }

    public void bindCollegeMenu(List<HotMenuBean> items) {
        if (items != null && items.size() >= 1) {
            setVisibility(View.VISIBLE);
            // Span count 1 with horizontal orientation gives a single scrolling row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
            menuRecyclerView.setLayoutManager(gridLayoutManager);
            menuRecyclerView.setAdapter(new HotMenuAdapter(context, items, ContextCompat.getColor(context, R.color.color_141414), 52));
            // More than five items shows the scroll bar, linked to the list with twice the item
            // count.
            if (items.size() > 5) {
                scrollBar.setVisibility(VISIBLE);
                scrollBar.setWithRecyclerView(menuRecyclerView, items.size() * 2);
            } else {
                scrollBar.setVisibility(GONE);
            }
        }
    }

    public void bindMenuData(List<HotMenuBean> material, List<HotMenuBean> channelMenu) {
        // Reset on every call so a preset color from an earlier bind does not carry over when the
        // preset is off.
        textColor = ContextCompat.getColor(context, R.color.color_141414);
        PreStyleBean preStyleBean = XsjApp.getInstance().getPreStyleBean();
        if (preStyleBean != null && preStyleBean.getIsPre() == 1) {
            ShapeEntity shapeEntity = preStyleBean.getShapeEntity();
            if (shapeEntity != null) {
                listLayout.setBackground(ShapeDrawableFactory.getInstance(context).createStrokeColorRoundDrawable(
                        shapeEntity.getStrokeWidth(), shapeEntity.getStrokeColor(), shapeEntity.getSolidColor(), shapeEntity.getRadius()));
            } else {
                // Without a shape, the list background is cleared instead of keeping the layout's.
                listLayout.setBackground(null);
            }
            scrollBar.setIndColor(ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.color_DCDCDC_50));
            try {
                textColor = Color.parseColor(preStyleBean.getChannelTextColor());
            } catch (RuntimeException e) {
                // A missing or malformed color keeps the default text color.
            }
        }
        // The view is shown when either list is non-null, even an empty one.
        if (material != null || channelMenu != null) {
            setVisibility(View.VISIBLE);
            //置顶楼层
            if (channelMenu != null && channelMenu.size() > 0) {
                // Five columns filled row by row, e.g. seven channel items make one full row and
                // two items on the next.
                GridLayoutManager topGridLayoutManager = new GridLayoutManager(context, 5);
                topRecyclerView.setLayoutManager(topGridLayoutManager);
                topRecyclerView.setNestedScrollingEnabled(false);
                HotMenuAdapter topAdapter = new HotMenuAdapter(context, channelMenu, textColor, 48);
                topRecyclerView.setAdapter(topAdapter);
            }
            //底部楼层
            if (material != null) {
                // Two rows filled column by column: items 0 and 1 form the first column, 2 and 3
                // the second, and so on; vertical scrolling is disabled.
                GridLayoutManager bottomGridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                menuRecyclerView.setLayoutManager(bottomGridLayoutManager);
                menuRecyclerView.setNestedScrollingEnabled(false);
                HotMenuAdapter hotMenuAdapter = new HotMenuAdapter(context, material, textColor, 36);
                menuRecyclerView.setAdapter(hotMenuAdapter);
                // More than ten items means more than five columns, and only then is the scroll
                // bar shown.
                if (material.size() > 10) {
                    scrollBar.setVisibility(VISIBLE);
                    scrollBar.setWithRecyclerView(menuRecyclerView, material.size());
                } else {
                    scrollBar.setVisibility(GONE);
                }
            }
        }
    }

    public void bindChildMenu(List<MoreMenu> lists) {
        if (lists != null && lists.size() >= 1) {
            setVisibility(View.VISIBLE);
            // Above ten items the list switches to the interleaved two-row horizontal grid and
            // shows spaceView; otherwise it uses a five-column grid with no scroll bar.
            if (lists.size() > 10) {
                spaceView.setVisibility(VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
                menuRecyclerView.setLayoutManager(gridLayoutManager);
                ChildMenuAdapter hotMenuAdapter = new ChildMenuAdapter(context, interleaveItems(lists));
                menuRecyclerView.setAdapter(hotMenuAdapter);
                scrollBar.setVisibility(VISIBLE);
                scrollBar.setWithRecyclerView(menuRecyclerView, lists.size());
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
                menuRecyclerView.setLayoutManager(gridLayoutManager);
                ChildMenuAdapter hotMenuAdapter = new ChildMenuAdapter(context, lists);
                menuRecyclerView.setAdapter(hotMenuAdapter);
                scrollBar.setVisibility(GONE);
            }
            menuRecyclerView.setNestedScrollingEnabled(false);
            menuRecyclerView.setBackground(ContextCompat.getDrawable(context, R.drawable.r8_ffffff));
            // The view's own layout params are replaced: full width, wrapping height, 8 dp top
            // margin.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ScreenUtils.getInstance(context).dpToPx(8);
            setLayoutParams(layoutParams);
        }
    }

    // Reorders items so that a two-row horizontal grid shows the first half on the top row
    private List<MoreMenu> interleaveItems(List<MoreMenu> items) {
        // Keys in the sparse array are target positions; every index 0..n-1 is filled exactly
        // once, so reading them in order yields the new list.
        SparseArray<MoreMenu> source = new SparseArray<>();
        List<MoreMenu> targets = new ArrayList<>();
        int size = items.size();
        // Size becomes the top-row count, half the items rounded up, e.g. 5 items give 3 and 4
        // items give 2.
        if (items.size() % 2 == 0) {
            size = size / 2;
        } else {
            size = (size + 1) / 2;
        }
        // Traced with A B C D E: A, B and C go to even keys 0, 2 and 4, and D and E to odd keys 1
        // and 3. The list becomes A D B E C, so the column-by-column grid shows A B C on top and D
        // E below.
        for (int index = 0; index < items.size(); index++) {
            if (index < size) {
                source.put(index * 2, items.get(index));
            } else {
                source.put((index - size) * 2 + 1, items.get(index));
            }
        }
        for (int i = 0; i < source.size(); i++) {
            targets.add(source.get(i));
        }
        return targets;
    }
}
