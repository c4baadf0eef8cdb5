/*
 * Shows a list of group names as plain, centered text rows. Each row is a TextView built in code
 * without a layout file. Binding only copies the item's group name at that position into the row.
 * The adapter reads the caller's list through the stored reference, so a later rebind shows
 * whatever that list holds by then.
 */
package com.belrilin.modules.yfd.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilin.modules.yfd.bean.YfdGroupItem;
import com.lorridor.R;

import java.util.List;

public class CrawlGroupListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<YfdGroupItem> groupList;

    public CrawlGroupListAdapter(Context context, List<YfdGroupItem> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        TextView itemView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        itemView.setLayoutParams(params);
        itemView.setGravity(Gravity.CENTER);
        // Uses space_30px as padding above and below the text, and none at the sides.
        itemView.setPadding(0,context.getResources().getDimensionPixelOffset(R.dimen.space_30px),0,context.getResources().getDimensionPixelOffset(R.dimen.space_30px));
        itemView.setTextColor(ContextCompat.getColor(context,R.color.color_141414));
        // The single-argument setTextSize takes scaled pixels, so this is 14sp.
        itemView.setTextSize(14);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the row.
        return new RecyclerView.ViewHolder(itemView) {

        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((TextView)viewHolder.itemView).setText(groupList.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached and never
        // dereferences it.
        return groupList == null ? 0 : groupList.size();
    }
}
