/*
 * Shows one red-packet entry. In the constructor, ButterKnife fills the annotated view fields from
 * the row layout. bindRedpack then copies the amount, name, time text, description and extended
 * description into those views. bindRedpack does not touch the public countdown timer, the button
 * or the remaining-time view.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.zy.entity.ZyRedItemEntity;
import com.belrilin.utils.TradeUtils;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.ui.widget.RmbLayout;
import com.lorridor.uicomoponent.button.HsButton;

public class ZyAllRedpackViewHolder extends BaseViewHolder {

    public CountDownTimer countDownTimer;

    @BindView(R.id.tv_rmb_text)
    RmbLayout tvRmb;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_limit)
    public TextView tvDateLimit;
    @BindView(R.id.tv_button)
    public HsButton tvButton;
    @BindView(R.id.tv_less_time)
    public TextView tvLessTime;
    @BindView(R.id.tv_limit)
    TextView tvLimit;


    public ZyAllRedpackViewHolder(Context context, ViewGroup parent) {
        super(context, parent,R.layout.zy_vh_all_redpack_list);

        // Binding has to happen before any bindRedpack call, because every annotated field stays
        // null until ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null entity leaves the views showing whatever the last bind put there.
     */
    public void bindRedpack(ZyRedItemEntity entity) {
        if (entity != null) {
            tvRmb.setNumText(entity.getAmount());
            tvTitle.setText(entity.getName());
            tvDateLimit.setText(entity.getTimeDurationText());
            tvDesc.setText(entity.getDescription());
            TradeUtils.setTextOrHide(tvLimit, entity.getDescExtend());
        }
    }
}
