/*
 * Shows one shop as a cover image and a name, and routes to that shop when its main layout is
 * tapped. The views are looked up by id once in the constructor; bindEntity refills them and
 * replaces the listener on each bind.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.utils.UIHelper;

public class ZyShopListViewHolder extends BaseViewHolder {

    private SimpleDraweeView sdvImage;
    private TextView tvName;
    private RelativeLayout rlMain;

    public ZyShopListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_shop_list_item);
        sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        rlMain = (RelativeLayout) itemView.findViewById(R.id.rl_main);
    }

    public void bindEntity(final FilterShopItemEntity entity) {
        // A null entity leaves the image, name and listener from whatever was bound before.
        if (entity == null)
            return;
        FrescoUtils.loadImage(sdvImage, entity.getCoverImage());
        tvName.setText(entity.getTitle());
        rlMain.setOnClickListener(view -> {
            // The shop id is appended to the route as the activityId value, without encoding.
            UIHelper.routeAny(context, "xsj://sqb_shop?activityId=" + entity.getShopId());
        });
    }
}
