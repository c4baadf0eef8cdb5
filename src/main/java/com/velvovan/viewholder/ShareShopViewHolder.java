/*
 * Holds the views of one share-list row for a shop: a check box in its container, an
 * already-shared label, an image, a title, a FlowLayout and a spec text, all public for adapters
 * to fill.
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
import com.lorridor.ui.widget.FlowLayout;

public class ShareShopViewHolder extends BaseViewHolder {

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
    @BindView(R.id.flow_view)
    public FlowLayout flowView;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;

    public ShareShopViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.velvovan_view_share_shop);
        // Runs after the super call so itemView exists; ButterKnife then sets each @BindView field
        // from that root view.
        ButterKnife.bind(this, itemView);
    }
}
