/*
 * Lists search results as rows, each with a title and a logo. Tapping a row routes to a shop page
 * for that result's activity id. The list is given once to the constructor, and its size is the
 * row count, or zero when it is null.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velvovan.bean.SearchListItem;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class SearchItemAdapter extends BaseRecyclerViewAdapter {

    private List<SearchListItem> items;

    public SearchItemAdapter(Context context, List<SearchListItem> items) {
        super(context);
        this.items = items;
        setUseFooter(false);
    }


    @Override
    public int getCustomItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        // Rows map one to one to list indexes, so position indexes items directly.
        SearchItemViewHolder viewHolder = (SearchItemViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        FrescoUtils.loadImage(viewHolder.logoView, items.get(position).getLogo());
        // The click handler captures the position at bind time and reads the item again when
        // tapped. It builds the route from the fixed prefix followed by getActivityId().
        viewHolder.mainLayout.setOnClickListener(v -> {
            UIHelper.routeAny(context, "xsj://sqb_shop?activityId=" + items.get(position).getActivityId());
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new SearchItemViewHolder(context, parent);
    }


    /**
     * Holds the logo, the title and the clickable root layout found in velvovan_vh_search_item.
     */
    private class SearchItemViewHolder extends BaseViewHolder {

        public SimpleDraweeView logoView;
        public TextView titleView;
        public LinearLayout mainLayout;
        public SearchItemViewHolder(Context context, ViewGroup root ) {
            super(context, root, R.layout.velvovan_vh_search_item);

            logoView = (SimpleDraweeView)itemView.findViewById(R.id.sdv_image);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            mainLayout = (LinearLayout)itemView.findViewById(R.id.ll_main);
        }
    }
}
