/*
 * Builds a red-packet picker list in which a title row comes before the first usable packet and
 * another before the first unusable one, with one selectable row per packet. getCustomItemCount
 * lays out the rows once per data change. It records each position's view type in viewTypeCache
 * and its packet in entityMap, and binding and holder creation read those maps back by position.
 * setSelectedId only affects rows bound after it is called.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.modules.zy.view.viewhoder.ZyRedSelViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class ZyRedUseAdapter extends BaseRecyclerViewAdapter {

    // 可用红包标题
    private static final int VIEW_TYPE_USABLE = 0x10003;

    // 不可用红包标题
    private static final int VIEW_TYPE_UNUSABLE = 0x10004;

    // 红包
    private static final int VIEW_TYPE_RED_SEL = 0x10002;

    /**
     * -1 marks the layout as stale; setItems resets it so the next count call rebuilds both maps.
     */
    private int itemCount = -1;

    private List<ZyRedItemEntity> items;

    /**
     * Compared with each packet's getId() at bind time; no row is marked when nothing matches.
     */
    private int selectedId;

    private SparseArray<ZyRedItemEntity> entityMap = new SparseArray<>();

    public ZyRedUseAdapter(Context context) {
        super(context);
        setUseFooter(false);
    }

    public void setItems(List<ZyRedItemEntity> list) {
        itemCount = -1;
        this.items = list;
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            entityMap.clear();

            boolean hasUsable = false;
            boolean hasUnusable = false;

            if (items != null && items.size() > 0) {
                for (ZyRedItemEntity item : items) {
                    // A title is added only the first time each kind appears, and packets are not
                    // regrouped. For [usable, usable, unusable] the rows are 0 usable title, 1 and
                    // 2 packets, 3 unusable title, 4 packet, for a count of 5. A usable packet
                    // after that would get no new title.
                    if (!hasUsable && item.getUsable() == 1) {
                        viewTypeCache.put(itemCount, VIEW_TYPE_USABLE);
                        itemCount++;
                        hasUsable = true;
                    } else if (!hasUnusable && item.getUsable() != 1) {
                        viewTypeCache.put(itemCount, VIEW_TYPE_UNUSABLE);
                        itemCount++;
                        hasUnusable = true;
                    }

                    entityMap.put(itemCount, item);
                    viewTypeCache.put(itemCount, VIEW_TYPE_RED_SEL);
                    itemCount++;
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Title positions have no entry in entityMap, so only packet rows read it.
        if (viewTypeCache.get(position) == VIEW_TYPE_RED_SEL) {
            ((ZyRedSelViewHolder) holder).bindSelectable(entityMap.get(position), entityMap.get(position).getId() == selectedId);
        } else {
            ((ZyRedTextViewHolder) holder).textView.setText(viewTypeCache.get(position) == VIEW_TYPE_USABLE ? "可使用红包" : "不可用红包");
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_RED_SEL ? new ZyRedSelViewHolder(context, parent) : new ZyRedTextViewHolder(context, parent);
    }

    class ZyRedTextViewHolder extends BaseViewHolder {

        TextView textView;

        public ZyRedTextViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_base_text);
            textView = (TextView) itemView;
        }
    }
}
