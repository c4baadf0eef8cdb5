/*
 * Shows a single-choice list of reason strings with a check icon that marks the one equal to
 * selected. A tap stores that string as selected and passes it to the ItemClickListener. The
 * adapter does not notify itself, so the icons only change when the caller refreshes the list.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items;
    private ItemClickListener itemClickListener;
    /**
     * Compared by equals against each row's text, so duplicate strings would both show as checked.
     */
    private String selected;

    public ReasonAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ReasonViewHolder vh = new ReasonViewHolder(context,viewGroup);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReasonViewHolder holder = (ReasonViewHolder) viewHolder;
        holder.reasonText.setText(items.get(i));

        // An empty or null selection leaves every row unchecked.
        if(!TextUtils.isEmpty(selected) && selected.equals(items.get(i))){
            holder.checkIcon.setImageResource(R.drawable.ic_check_pay_way_pro);
        }else {
            holder.checkIcon.setImageResource(R.drawable.ic_check_pay_way_nor);
        }

        holder.itemLayout.setOnClickListener(v->{
            // The listener is called without a null check, so setItemClickListener must come
            // before the first tap.
            selected = items.get(i);
            itemClickListener.onItemClick(items.get(i));
        });
    }

    @Override
    public int getItemCount() {
        // Null or empty lists both yield zero rows.
        return items==null || items.size()<=0 ? 0 : items.size();
    }

    class ReasonViewHolder extends BaseViewHolder{

        TextView reasonText = (TextView) itemView.findViewById(R.id.tv_reason);
        ImageView checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
        RelativeLayout itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
        public ReasonViewHolder(Context context, ViewGroup viewGroup) {
            super(context, viewGroup, R.layout.velvovan_view_dialog_reason_item);
        }
    }

    public interface ItemClickListener{
        void onItemClick(String s);
    }
}
