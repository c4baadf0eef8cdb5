/*
 * Shows a plain list of comments, each with a name, the comment text and a divider line. The list
 * and context come in through the constructor. Each bind fills the holder's views straight from
 * the item at that position, and hides the divider on the final row.
 */
package com.belrilin.modules.zy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvovan.bean.CommentItemBean;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

public class ZyEvaluateAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CommentItemBean> comments;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((EvaluateItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ZyEvaluateAdapter(Context context, List<CommentItemBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @NonNull
    public EvaluateItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EvaluateItemViewHolder(context, parent);
    }

    public void bindItemViewHolder(@NonNull EvaluateItemViewHolder holder, int position) {
        // Only the last row hides its divider. For example, with 3 comments the row at position 2
        // hides it and positions 0 and 1 show it. The visibility is set on every bind, so recycled
        // holders never keep a stale state.
        holder.divider.setVisibility(position == comments.size() - 1 ? View.GONE : View.VISIBLE);
        holder.nameView.setText(comments.get(position).getName());
        holder.commentView.setText(comments.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }


    /**
     * Being static, it holds no reference to the adapter and looks up its three views once, when
     * the holder is built.
     */
    static class EvaluateItemViewHolder extends BaseViewHolder {
        TextView nameView = itemView.findViewById(R.id.tv_name);
        TextView commentView = itemView.findViewById(R.id.tv_comment);
        View divider = itemView.findViewById(R.id.line);

        public EvaluateItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.zy_vh_evaluate_list_item);
        }
    }
}
