/*
 * Shows a list of addresses where each row displays the name, phone, joined address text and a
 * default-status marker, and passes edit, delete and set-default taps to an AddressItemListener.
 * The list is held in addresses, and the row count is cached in itemCount. setAddresses and
 * addAddresses reset the count to -1, and the next getCustomItemCount call recounts the list. The
 * bean's isDefault flag decides which row shows as default until setSelectedPosition picks a row;
 * after that only the picked row does.
 */
package com.velvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velvovan.bean.AddressBean;
import com.velvovan.viewholder.AddressListViewHolder;
import com.lorridor.R;
import com.lorridor.base.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseRecyclerViewAdapter {
    private List<AddressBean> addresses;
    /**
     * -1 means the count must be recomputed on the next getCustomItemCount call.
     */
    private int itemCount = -1;
    /**
     * -1 means no row has been picked, so each bean's isDefault flag decides its marker.
     */
    private int selectedPosition = -1;
    private AddressItemListener listener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    public void setAddresses(List<AddressBean> addresses) {
        itemCount = -1;
        // Only a non-empty list replaces the stored one. Null or empty input leaves the current
        // list in place but still forces a recount.
        if (addresses != null && addresses.size() > 0) {
            this.addresses = addresses;
        }
    }

    public void addAddresses(List<AddressBean> addresses) {
        itemCount = -1;
        if (addresses != null && addresses.size() > 0) {
            if (this.addresses == null) {
                this.addresses = new ArrayList<>();
            }
            this.addresses.addAll(addresses);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemListener(AddressItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            int index = 0;
            // Clears the inherited viewTypeCache each time the count is recomputed.
            viewTypeCache.clear();
            if (addresses != null && addresses.size() > 0) {
                // The loop counts the elements one by one, so the result equals addresses.size(),
                // or 0 when the list is null or empty.
                for (AddressBean item : addresses) {
                    index++;
                }
            }
            itemCount = index;
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder viewHolder, int position) {
        AddressListViewHolder holder = (AddressListViewHolder) viewHolder;
        // With selectedPosition -1, a row whose bean has isDefault 1 shows as default. After
        // setSelectedPosition(2), only row 2 does, whatever the flags say.
        if ((addresses.get(position).getIsDefault() == 1 && selectedPosition < 0) || selectedPosition == position) {
            holder.ivStatus.setImageResource(R.drawable.ic_default_address_pro);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_FA263C));
            holder.tvStatus.setText("已设为默认");
            // Holders are recycled, so the listeners set by a non-default binding must be removed
            // here, or a default row could still fire onSetDefault.
            holder.ivStatus.setOnClickListener(null);
            holder.tvStatus.setOnClickListener(null);
        } else {
            holder.ivStatus.setImageResource(R.drawable.ic_default_address_nor);
            holder.tvStatus.setText("设为默认");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_22));
            // The listener is called without a null check, so setItemListener must be called
            // before the user can tap a row.
            holder.ivStatus.setOnClickListener(v -> {
                listener.onSetDefault(addresses.get(position).getAddressId(), position);
            });
            holder.tvStatus.setOnClickListener(v -> {
                listener.onSetDefault(addresses.get(position).getAddressId(), position);
            });
        }

        holder.tvName.setText(addresses.get(position).getName());
        holder.tvPhone.setText(addresses.get(position).getPhone());
        // The four parts are joined with no separator.
        holder.tvAddress.setText(addresses.get(position).getProvince() + addresses.get(position).getCity() + addresses.get(position).getArea() + addresses.get(position).getAddress());

        holder.ivEditAddress.setOnClickListener(v -> {
            listener.onEdit(addresses.get(position));
        });

        holder.rlBtn.setOnClickListener(v -> {
            listener.onDelete(addresses.get(position));
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        return new AddressListViewHolder(context, parent);
    }

    public interface AddressItemListener {
        void onEdit(AddressBean address);

        void onSetDefault(String addrId, int chooseIndex);

        void onDelete(AddressBean address);
    }
}
