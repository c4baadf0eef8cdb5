/*
 * Holds the views of one share-list row: a check box in its container, an already-shared label, an
 * image, and title, price, fee and spec texts, all public so adapters fill them directly.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class ShareItemViewHolder extends BaseViewHolder {

    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.tv_already_share)
    public TextView tvAlreadyShare;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.sdv_view)
    public SimpleDraweeView sdvView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_fee)
    public TextView tvFee;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;

    public ShareItemViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.velvovan_view_share_item);
        // Must run after the super call so itemView exists; ButterKnife then sets every @BindView
        // field from that root view.
        ButterKnife.bind(this, itemView);
    }
}
