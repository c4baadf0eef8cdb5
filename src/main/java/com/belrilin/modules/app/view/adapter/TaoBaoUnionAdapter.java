/*
 * Builds a fixed RecyclerView layout from one PlatformOauthListEntity: an optional promote row at
 * the top, fed by getPidInfo, then one row per ListBean from getList. getCustomItemCount lays out
 * the positions once, filling the inherited viewTypeCache and beanCache, and the bind and create
 * methods then read those tables by position and view type. Nothing resets itemCount, so the
 * layout reflects the entity as it was at the first count.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.PlatformOauthListEntity;
import com.belrilin.modules.app.view.viewholder.ChannelsPromoteViewHolder;
import com.belrilin.modules.app.view.viewholder.TaoBaoUnionViewHolder;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class TaoBaoUnionAdapter extends BaseRecyclerViewAdapter {

    private static final int VIEW_TYPE_ITEM = 65538;
    private static final int VIEW_TYPE_PROMOTE = 65539;

    private PlatformOauthListEntity oauthList;
    /**
     * -1 means the layout has not been computed yet; the first getCustomItemCount call replaces it
     * with the real count, and later calls return that value unchanged.
     */
    private int itemCount = -1;
    /**
     * Maps an adapter position to the ListBean shown there; positions shift by one when the
     * promote row exists.
     */
    private SparseArray<PlatformOauthListEntity.ListBean> beanCache = new SparseArray<>();

    public TaoBaoUnionAdapter(final Context context, PlatformOauthListEntity oauthList) {
        super(context);
        setUseFooter(false);
        this.oauthList = oauthList;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            if (oauthList != null) {
                if (oauthList.getPidInfo() != null) {
                    // The promote row takes position 0 only when pidInfo is non-null. For example,
                    // pidInfo plus three beans gives the promote row at 0 and items at 1 to 3, for
                    // a count of 4.
                    viewTypeCache.put(itemCount, VIEW_TYPE_PROMOTE);
                    itemCount++;
                }
                if (oauthList.getList() != null && oauthList.getList().size() > 0) {
                    beanCache.clear();
                    for (PlatformOauthListEntity.ListBean bean : oauthList.getList()) {
                        beanCache.put(itemCount, bean);
                        viewTypeCache.put(itemCount, VIEW_TYPE_ITEM);
                        itemCount ++;
                    }
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            case VIEW_TYPE_ITEM:
                ((TaoBaoUnionViewHolder) holder).bindData(beanCache.get(position));
                break;
            case VIEW_TYPE_PROMOTE:
                ((ChannelsPromoteViewHolder) holder).bindPidInfo(oauthList.getPidInfo());
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                holder = new TaoBaoUnionViewHolder(context, parent);
                break;
            case VIEW_TYPE_PROMOTE:
                holder = new ChannelsPromoteViewHolder(context, parent);
                break;
        }
        return holder;
    }

}
