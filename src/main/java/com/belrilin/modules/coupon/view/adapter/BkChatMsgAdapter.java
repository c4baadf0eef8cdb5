/*
 * Chat-style list of messages that grows one entry at a time. addMessage appends a message and
 * notifies a single insertion, and each row is bound by a BkMsgViewHolder. The first row gets 45
 * dp of top padding and every other row gets none.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.baokuan.GoodMessageItemEntity;
import com.belrilin.modules.coupon.view.viewhoder.BkMsgViewHolder;
import com.lorridor.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BkChatMsgAdapter extends RecyclerView.Adapter {

    private List<GoodMessageItemEntity> messages = new ArrayList<>();

    private Context context;

    public BkChatMsgAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null is ignored. The notified index is the new last index; for example, a size of 3 after
     * adding notifies position 2.
     */
    public void addMessage(GoodMessageItemEntity item) {
      if (null != item) {
          messages.add(item);
          notifyItemInserted(messages.size() - 1);
      }
    }

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<GoodMessageItemEntity> getMessages() {
        return messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent,viewType);
    }

    @NonNull
    public BkMsgViewHolder createMessageViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BkMsgViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMessage((BkMsgViewHolder)holder, position);
    }

    public void bindMessage(@NonNull BkMsgViewHolder holder, int position) {
        // Padding is set in both branches because holders are recycled. Without the else branch, a
        // holder that once showed position 0 would keep the 45 dp gap at other positions.
        if (position == 0) {
            holder.itemView.setPadding(0, ScreenUtils.getInstance(context).dpToPx(45), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        holder.bindData(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return null == messages ? 0 : messages.size();
    }


}
