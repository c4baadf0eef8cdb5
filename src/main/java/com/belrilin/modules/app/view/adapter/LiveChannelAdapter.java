/*
 * Lists live channels as a block of top entries followed by a block of regular channel rows. The
 * setters store the new lists and reset totalCount, and the next getCustomItemCount rebuilds
 * itemViewTypes and both position-keyed maps, top entries first and channels after. Binding then
 * looks up each position's type and bean in those maps. The setters do not notify the
 * RecyclerView, so callers must trigger a refresh after changing data.
 */
package com.belrilin.modules.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.app.entity.LiveChannelBean;
import com.belrilin.modules.app.view.viewholder.LiveChannelTopViewHolder;
import com.belrilin.modules.app.view.viewholder.LiveChannelViewHolder;
import com.lorridor.R;
import com.lorridor.common.utils.ScreenUtils;
import com.lorridor.uicomoponent.appcomponent.refreshlist.BaseAdapter;

import java.util.List;

public class LiveChannelAdapter extends BaseAdapter {
    private static final int TYPE_TOP = 0x10002;
    private static final int TYPE_CHANNEL = 0x10003;
    private List<LiveChannelBean.TopListBean> topList;
    private List<LiveChannelBean.TopListBean> channelList;
    /**
     * -1 marks the position maps as stale, and every setter sets it back to -1.
     */
    private int totalCount = -1;
    private boolean isFirstChannel = false;
    /**
     * Both maps are keyed by adapter position, not by the index within their own list.
     */
    private SparseArray<LiveChannelBean.TopListBean> topItems = new SparseArray<>();
    private SparseArray<LiveChannelBean.TopListBean> channelItems = new SparseArray<>();

    public LiveChannelAdapter(Context context) {
        super(context);
        setFooterBackgroundRes(R.color.color_F8F8F8);
    }

    public void setTopList(List<LiveChannelBean.TopListBean> topList) {
        this.totalCount = -1;
        this.topList = topList;
    }

    public void setChannelList(List<LiveChannelBean.TopListBean> channelList) {
        this.totalCount = -1;
        this.channelList = channelList;
    }

    public void appendChannels(List<LiveChannelBean.TopListBean> channelList) {
        if (channelList == null) return;
        this.totalCount = -1;
        // Appends to the current channel list object, and a null argument is ignored.
        this.channelList.addAll(channelList);
    }

    @Override
    public int getCustomItemCount() {
        if (totalCount < 0) {
            totalCount = 0;
            itemViewTypes.clear();
            topItems.clear();
            channelItems.clear();
            if (topList != null && topList.size() > 0) {
                // Two top entries and three channels give positions 0 and 1 as TYPE_TOP and 2 to 4
                // as TYPE_CHANNEL, so totalCount is 5.
                for (LiveChannelBean.TopListBean channel : topList) {
                    itemViewTypes.put(totalCount, TYPE_TOP);
                    topItems.put(totalCount, channel);
                    totalCount++;
                }
            }
            if (channelList != null && channelList.size() > 0) {
                for (LiveChannelBean.TopListBean channel : channelList) {
                    itemViewTypes.put(totalCount, TYPE_CHANNEL);
                    channelItems.put(totalCount, channel);
                    totalCount++;
                }
            }
        }
        return totalCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (itemViewTypes.get(position)) {
            case TYPE_TOP:
                LiveChannelBean.TopListBean topChannel = topItems.get(position);
                LiveChannelTopViewHolder topViewHolder = (LiveChannelTopViewHolder) holder;
                topViewHolder.bindData(topChannel, position);
                break;

            case TYPE_CHANNEL:
                LiveChannelBean.TopListBean channel = channelItems.get(position);
                LiveChannelViewHolder channelViewHolder = (LiveChannelViewHolder) holder;
                // isFirstChannel is true only when there are no top entries at all, and it is then
                // the same for every channel row.
                if (topItems.size() > 0) {
                    isFirstChannel = false;
                } else {
                    isFirstChannel = true;
                }

                channelViewHolder.bindData(channel, position, isFirstChannel);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) channelViewHolder.mLlMain.getLayoutParams();
                // The first channel row sits at position topItems.size(). In the example above,
                // position 2 gets the rounded-top background and a 15 dp top margin, while the
                // other channel rows get a flat background and their margins reset to 0.
                if(position == topItems.size()) {
                    channelViewHolder.itemView.setBackgroundResource(R.drawable.radius_f8f8f8_top_lr_16);
                    params.setMargins(0, ScreenUtils.getInstance(context).dpToPx(15), 0, 0);
                } else {
                    channelViewHolder.itemView.setBackgroundResource(R.color.color_F8F8F8);
                    params.setMargins(0, 0, 0, 0);
                }
                channelViewHolder.mLlMain.setLayoutParams(params);
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Unknown types return null.
        switch (viewType) {
            case TYPE_TOP:
                holder = new LiveChannelTopViewHolder(context, parent);
                break;

            case TYPE_CHANNEL:
                holder = new LiveChannelViewHolder(context, parent);
                break;
            default:
                break;
        }
        return holder;
    }
}
