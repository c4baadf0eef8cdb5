/*
 * RecyclerView adapter whose onCreateViewHolder and onBindViewHolder delegate to
 * createChatViewHolder and bindChatViewHolder. The inner ChatViewHolder inflates the chat item
 * layout. As written, the adapter reports zero items, so RecyclerView requests no holders from it.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class BkChatRoomAdapter extends RecyclerView.Adapter {

    private Context context;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast means every holder passed in must be a ChatViewHolder, as produced by
        // createChatViewHolder.
        bindChatViewHolder((ChatViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    public BkChatRoomAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    public ChatViewHolder createChatViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public void bindChatViewHolder(@NonNull ChatViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Zero items means onCreateViewHolder and onBindViewHolder are not called by RecyclerView.
        return 0;
    }

    /**
     * Inner (non-static) class, so creating one needs an adapter instance.
     */
    class ChatViewHolder extends BaseViewHolder {

        public ChatViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.coupon_vh_bk_chat);
        }
    }
}
