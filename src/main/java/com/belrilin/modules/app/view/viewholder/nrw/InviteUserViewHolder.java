/*
 * Shows one invited-user row. ButterKnife injects an image view and two text views in the
 * constructor. bind loads the entity's image through FrescoUtils and writes its content and amount
 * text. A null entity leaves the row as it was.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.app.entity.nrw.InviteUserItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;

public class InviteUserViewHolder extends BaseViewHolder {
    @BindView(R.id.sdv_float_img)
    SimpleDraweeView sdvFloatImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_get_amount)
    TextView tvGetAmount;

    public InviteUserViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_invite_user);
        // The views must be bound here, before any call to bind, or the fields would still be null
        // when bind uses them.
        ButterKnife.bind(this, itemView);
    }

    public void bind(InviteUserItemEntity entity) {
        if (entity != null) {
            FrescoUtils.loadImage(sdvFloatImg, entity.getImg());
            tvContent.setText(entity.getContent());
            tvGetAmount.setText(entity.getAmount());
        }
    }
}
