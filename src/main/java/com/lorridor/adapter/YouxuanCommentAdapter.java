/*
 * Lists comments in a RecyclerView, each with a copy button. Binding hides the divider on the
 * first row and limits the text to two lines when there is more than one comment. It also wires
 * the copy button to send a broadcast with the item id, activity id and a refund type, but only
 * once the TradeUtils login check passes.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.bean.ImageItemBean;

import java.util.List;

public class YouxuanCommentAdapter extends RecyclerView.Adapter{

    private List<ImageItemBean> comments;
    private Context context;

    /**
     * Refund type sent with the copy broadcast: single when the list holds one comment, multi
     * otherwise.
     */
    private static final String REFUND_TYPE_SINGLE = "1";
    private static final String REFUND_TYPE_MULTI = "2";

    public YouxuanCommentAdapter(Context context, List<ImageItemBean> comments){
        this.comments = comments;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder)holder;
        ImageItemBean item = comments.get(position);
        if(position==0){
            viewHolder.divider.setVisibility(View.GONE);
        }else{
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // With one comment the type stays single and the text keeps the layout's line limit; with
        // two or more, every row gets multi and two lines.
        String refundType = REFUND_TYPE_SINGLE;
        if(comments.size()>1){
            refundType = REFUND_TYPE_MULTI;
            viewHolder.contentView.setMaxLines(2);
        }
        viewHolder.contentView.setText(item.getComment());
        // refundType is reassigned above, so the lambda needs this effectively final copy.
        String refundTypeValue = refundType;
        viewHolder.copyButton.setOnClickListener(v -> {
            // Nothing is sent unless ensureLoggedIn returns true.
            if (TradeUtils.ensureLoggedIn(context)) {
                // Receivers registered for this action get the item id, activity id and refund
                // type as extras.
                Intent actionIntent = new Intent("copy_comment_req_action");
                actionIntent.putExtra("bundle_item_id", item.getItemId());
                actionIntent.putExtra("bundle_activity_id", item.getAdtivityId());
                actionIntent.putExtra("bundle_refund_type", refundTypeValue);
                context.sendBroadcast(actionIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        if(comments!=null && comments.size() > 0){
            return comments.size();
        }
        return 0;
    }

    /**
     * Looks up the content, copy button and divider views once, from the vh_zone_comment layout,
     * for reuse at each bind.
     */
    class CommentViewHolder extends BaseViewHolder {

        TextView contentView;
        TextView copyButton;
        View divider;

        public CommentViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_zone_comment);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            copyButton = (TextView) itemView.findViewById(R.id.tv_copy_content);
            divider = itemView.findViewById(R.id.line);
        }
    }
}
