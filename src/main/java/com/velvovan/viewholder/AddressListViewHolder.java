/*
 * Holds the views of one address row: the superclass constructor supplies the layout, and
 * ButterKnife fills the public view fields so callers can set texts and icons on them directly.
 */
package com.velvovan.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class AddressListViewHolder extends BaseViewHolder{


    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.iv_edit_address)
    public ImageView ivEditAddress;
    @BindView(R.id.rl_btn)
    public RelativeLayout rlBtn;



    public AddressListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.velvovan_vh_address_item);
        // ButterKnife.bind has to run after super has set itemView; until it does, every view
        // field is null.
        ButterKnife.bind(this, itemView);

    }
}
