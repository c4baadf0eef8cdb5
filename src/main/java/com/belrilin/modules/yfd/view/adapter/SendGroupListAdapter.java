/*
 * Lists groups, each with its name and an on/off switch, and reports toggles through
 * OnSwitchChangeCallBack with the new state and the group's id. onCreateViewHolder and
 * onBindViewHolder forward to createItemViewHolder and bindItemViewHolder. Binding sets the switch
 * from the item's status and then installs a listener tied to that position. The notifyCheckChange
 * flag is shared by all rows and is false only while setChecked runs during binding.
 */
package com.belrilin.modules.yfd.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.belrilin.modules.yfd.bean.YfdGroupItem;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class SendGroupListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<YfdGroupItem> groupList;
    private OnSwitchChangeCallBack switchCallBack;
    /**
     * Stays true except across the setChecked call in bindItemViewHolder, so listener calls only
     * get through outside binding.
     */
    private boolean notifyCheckChange = true;

    public SendGroupListAdapter(Context context, List<YfdGroupItem> groupList, OnSwitchChangeCallBack switchCallBack) {
        this.context = context;
        this.groupList = groupList;
        this.switchCallBack = switchCallBack;
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(context, parent);
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder viewHolder, int position) {
        viewHolder.groupNameView.setText(groupList.get(position).getGroupName());
        notifyCheckChange = false;
        // Status 1 turns the switch on and any other value turns it off. The previous listener is
        // still attached at this point.
        viewHolder.switchView.setChecked(groupList.get(position).getStauts() == 1);
        notifyCheckChange = true;
        viewHolder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked while binding must not report a change for the recycled holder's previous item
            if (notifyCheckChange && switchCallBack != null) {
                // position is the value captured when this holder was last bound, so the id sent
                // belongs to that item.
                switchCallBack.onSwitchChanged(isChecked,groupList.get(position).getGroupId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so binding never runs against it.
        return groupList == null ? 0 : groupList.size();
    }

    static class ItemViewHolder extends BaseViewHolder {
        TextView groupNameView;
        Switch switchView;

        public ItemViewHolder(Context context, ViewGroup parent) {
            // Inflates yfd_vh_group_list through BaseViewHolder. A missing id leaves the matching
            // field null, and binding would then fail.
            super(context, parent, R.layout.yfd_vh_group_list);
            groupNameView = itemView.findViewById(R.id.tv_group_name);
            switchView = itemView.findViewById(R.id.switch_view);
        }
    }

    public interface OnSwitchChangeCallBack {
        void onSwitchChanged(boolean isCheck,String groupId);

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
