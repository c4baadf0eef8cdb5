/*
 * Holds the name, time and content text views and a nested list for one refund history row. It has
 * no bind method, so callers set the public fields' contents directly after ButterKnife fills them
 * in the constructor.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class RefundHistoryViewHolder extends BaseViewHolder{
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public RefundHistoryViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.velvovan_vh_refund_history);
        ButterKnife.bind(this, itemView);
    }
}
