/*
 * Holds the views of the first win-index card, inflated from vh_win_first_item, and exposes them
 * as public fields for a caller to fill. The constructor has the base class inflate the layout and
 * then binds the annotated fields, so every field is set once construction returns.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class WinIndexFirstViewHolder extends BaseViewHolder {

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;
    @BindView(R.id.ic_win_small_icon)
    public SimpleDraweeView smallIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_join_num)
    public TextView tvJoinNum;
    @BindView(R.id.tv_origin_price)
    public TextView originPrice;
    @BindView(R.id.sdv_mine_bg)
    public SimpleDraweeView sdvMineBg;
    @BindView(R.id.btn_bg)
    public SimpleDraweeView btnBg;

    public WinIndexFirstViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_win_first_item);
        ButterKnife.bind(this, this.itemView);
    }
}
