/*
 * Feeds a RecyclerView whose first row is one shared header view, followed by one row per
 * CollegeItemBean that has a non-empty list. setBanners, setHotMenus and setMessage fill that
 * header view. getCustomItemCount builds the position map and caches it in the base adapter's
 * itemViewTypes and in beanByPosition. setItems and addItems mark the cache stale, and the bind
 * and create methods read the map that was last built.
 */
package com.lorridor.module.college.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorridor.module.college.bean.CollegeItemBean;
import com.lorridor.module.college.bean.MessageBean;
import com.lorridor.module.college.view.ui.CollegeIndexHeadView;
import com.lorridor.module.college.view.viewholder.CollegeItemViewHolder;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;
import com.lorridor.uicomoponent.business.bean.BannerInfo;
import com.lorridor.uicomoponent.business.bean.HotMenuBean;

import java.util.ArrayList;
import java.util.List;

public class CollegeItemAdapter extends BaseAdapter {
    private List<CollegeItemBean> items;
    private CollegeIndexHeadView headView;
    private static final int TYPE_HEAD = 0x10002;
    private static final int TYPE_ITEM = 0x10003;

    /**
     * Cached row count, where -1 marks it stale so the next getCustomItemCount rebuilds both
     * position maps. A list changed in place without calling setItems or addItems keeps the old
     * count.
     */
    private int count = -1;

    /**
     * Maps each item row position to its bean. Beans with empty lists are skipped, so positions
     * need not match indexes in items.
     */
    private SparseArray<CollegeItemBean> beanByPosition = new SparseArray<>();


    public CollegeItemAdapter(Context context) {
        super(context);
        headView = new CollegeIndexHeadView(context);
    }

    public void setItems(List<CollegeItemBean> items) {
        count = -1;
        this.items = items;
    }

    /**
     * Null or empty input leaves items and the cached count untouched. Otherwise the input is
     * appended to the held list, which after setItems is the caller's own list object.
     */
    public void addItems(List<CollegeItemBean> list) {
        if (list != null && list.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            count = -1;
            items.addAll(list);
        }
    }

    public void setBanners(List<BannerInfo> banners) {
        headView.setBannerView(banners);
    }

    public void setHotMenus(List<HotMenuBean> list) {
        headView.setHomeMenuView(list);
    }

    public void setMessage(MessageBean message) {
        headView.setMessageView(message);
    }


    @Override
    public int getCustomItemCount() {

        // Position 0 is the header; every bean with a non-empty list takes one row after it.
        if (count < 0) {
            count = 0;
            itemViewTypes.clear();
            beanByPosition.clear();
            itemViewTypes.put(count, TYPE_HEAD);
            count++;
            if (items != null && items.size() > 0) {
                // For example, items A (3 entries), B (empty) and C (1 entry) give the head at 0,
                // A at 1 and C at 2, for a count of 3.
                for (CollegeItemBean bean : items) {
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        itemViewTypes.put(count,TYPE_ITEM);
                        beanByPosition.put(count, bean);
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows are not bound here, because the single headView is updated directly by the
        // three setters.
        int type = itemViewTypes.get(position);
        if (type == TYPE_ITEM) {
            ((CollegeItemViewHolder)viewHolder).bindData(beanByPosition.get(position));
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // Every head row wraps the same headView instance in an anonymous holder.
            return new RecyclerView.ViewHolder(headView){};
        }
        return new CollegeItemViewHolder(context, parent);
    }
}
