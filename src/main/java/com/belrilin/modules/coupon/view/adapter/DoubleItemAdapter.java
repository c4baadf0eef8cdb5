/*
 * Lays out one coupon list in which a menu row, a sort bar and coupon rows share a single position
 * space. The setters store data and reset itemCount to -1. getCustomItemCount then rebuilds two
 * position-keyed maps: viewTypeCache, which the base adapter shares, and itemCache. Holder
 * creation and binding read both maps by position. The menu and sort bar views are single
 * instances held by the adapter, so every holder of those types wraps the same view object.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.app.view.activity.homeview.HomeMenuView;
import com.belrilin.modules.coupon.view.viewhoder.CouponWallItemActivityViewHolder;
import com.belrilin.ui.dialog.MainSortBarView;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.MoreMenu;
import com.lorridor.common.utils.AppLog;
import com.lorridor.viewholder.CouponWallItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DoubleItemAdapter extends BaseRecyclerViewAdapter {
    public static final int TYPE_ITEM = 65538;
    public static final int TYPE_MENU = 65539;
    public static final int TYPE_SORT_BAR = 65540;

    public static final int TYPE_PRE_ITEM = 65541;

    /**
     * Cached row count; -1 marks the layout as stale so the next getCustomItemCount rebuilds the
     * position maps.
     */
    private int itemCount = -1;
    private List<CouponItem> items;
    /**
     * Ids of the rows already added, used by appendItems to drop any incoming item whose id is
     * already listed.
     */
    private List<String> itemIds;

    /**
     * Maps an adapter position to its coupon, filled only for item and pre-item rows.
     */
    private SparseArray<CouponItem> itemCache = new SparseArray<>();

    private MainSortBarView sortBarView;
    /**
     * -1 means no sort bar row is shown; any other value adds one row after the menu.
     */
    private int sortId = -1;

    private List<MoreMenu> menus;
    private HomeMenuView menuView;

    private boolean selectable;
    private String sourceTag;
    private String pageTag;

    public DoubleItemAdapter(Context context) {
        super(context);
    }

    /**
     * The sort bar view is created lazily and then reused across calls; its id and text are only
     * pushed to it when sortId is not -1. This setter does not reset itemCount, so the row only
     * appears or disappears after the next rebuild triggered by another setter.
     */
    public void setSortBar(int sortId, String text) {
        if (sortBarView == null) {
            sortBarView = new MainSortBarView(context);
        }
        this.sortId = sortId;
        if (sortId != -1) {
            sortBarView.setSortId(sortId, text);
        }
    }

    public void setMenus(List<MoreMenu> menus) {
        // A null or empty list is ignored, so an earlier menu list stays in place.
        if (menus != null && menus.size() > 0) {
            itemCount = -1;
            this.menus = menus;
        }
    }

    public void setItems(List<CouponItem> items) {
        // Resetting the count first forces a full rebuild of positions on the next count request,
        // even when items is null.
        itemCount = -1;
        if (items != null) {
            itemIds = new ArrayList<>();
            for (CouponItem item : items) {
                itemIds.add(item.getItemId());
            }
        }
        this.items = items;
    }

    public List<CouponItem> getItems() {
        return items;
    }

    /**
     * Each incoming item is checked against itemIds before it is added to items. A repeated id is
     * only logged and skipped, so the same id never gets two rows. The count is invalidated only
     * when the incoming list is non-empty.
     */
    public void appendItems(List<CouponItem> items) {
        if (items != null && items.size() > 0) {
            itemCount = -1;
            for (CouponItem item : items) {
                if (itemIds.contains(item.getItemId())) {
                    AppLog.logTrace("重复ItemId",item.getItemId());
                }else {
                    itemIds.add(item.getItemId());
                    this.items.add(item);
                }
            }
        }
    }

    public void setSourceTag(String pageTag) {
        this.sourceTag = pageTag;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getCustomItemCount() {
        // Rebuild order fixes positions: menu, then sort bar, then items. For example, a non-empty
        // menu, sortId 3 and two coupons give menu at 0, sort bar at 1, coupons at 2 and 3, and a
        // count of 4.
        if (itemCount < 0) {
            itemCount = 0;
            itemCache.clear();
            viewTypeCache.clear();
            if (menus != null && menus.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_MENU);
                ++itemCount;
            }

            if (sortId != -1) {
                viewTypeCache.put(itemCount, TYPE_SORT_BAR);
                ++itemCount;
            }

            if (items != null && items.size() > 0) {
                for (CouponItem item : items) {
                    // A coupon whose pre-info marks it as a pre cell (flag equal to 1) gets the
                    // separate pre-item type and holder; all others use the plain item type.
                    if (item.getPreInfoBean() != null && item.getPreInfoBean().getIsPreCell() == 1) {
                        viewTypeCache.put(itemCount, TYPE_PRE_ITEM);
                    } else {
                        viewTypeCache.put(itemCount, TYPE_ITEM);
                    }
                    itemCache.put(itemCount, item);
                    ++itemCount;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // The row type comes from the map built in getCustomItemCount, so the count must have been
        // computed for the current data before binding.
        switch (viewTypeCache.get(position)) {
            case TYPE_ITEM:
                CouponItem item = itemCache.get(position);
                ((CouponWallItemViewHolder) holder).setIsSuper(selectable);
                ((CouponWallItemViewHolder) holder).setFromType(sourceTag);
                ((CouponWallItemViewHolder) holder).bindItem(item);
                break;
            case TYPE_MENU:
                // menuView is only created in onCreateCustomItemViewHolder, so this null check
                // covers a bind before any menu holder exists.
                if (menuView != null) {
                    menuView.bindChildMenu(menus);
                }
                break;
            case TYPE_PRE_ITEM:
                ((CouponWallItemActivityViewHolder) holder).bindCouponItem(itemCache.get(position));
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new CouponWallItemViewHolder(context, parent);
                break;
            case TYPE_MENU:
                // Every menu holder wraps the same lazily created HomeMenuView.
                if (menuView == null) {
                    menuView = new HomeMenuView(context);
                }
                holder = new RecyclerView.ViewHolder(menuView) {
                };
                break;
            case TYPE_SORT_BAR:
                // The sort bar holder wraps the view made in setSortBar; this row type only exists
                // when setSortBar set a sortId other than -1, which also created that view.
                holder = new RecyclerView.ViewHolder(sortBarView) {
                };
                break;
            case TYPE_PRE_ITEM:
                holder = new CouponWallItemActivityViewHolder(context, parent);
            default:
                break;
        }
        return holder;
    }
}
