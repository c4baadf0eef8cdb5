/*
 * Shows one shop search result row. The constructor inflates the row layout and looks up the logo,
 * title and tag flow views once. bindShop fills those views from a FilterShopItemEntity on every
 * bind. Tags become styled TextViews in a one-line flow, and any exception while building them
 * hides the flow instead of failing the bind. Tapping the row opens the default page with the shop
 * id in a Bundle.
 */
package com.belrilin.modules.zy.view.viewhoder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.entity.TextShapeEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.ui.widget.FlowLayout;
import com.lorridor.utils.UIHelper;

import java.util.List;

public class SearchShopItemViewHolder extends BaseViewHolder {
    private SimpleDraweeView logoView;
    private TextView titleView;
    private FlowLayout tagFlow;

    public SearchShopItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.zy_vh_search_shop_item);

        logoView = itemView.findViewById(R.id.sdv_logo);
        tagFlow = itemView.findViewById(R.id.flow_view);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    /**
     * A null entity changes nothing, so a recycled row keeps the previous shop's views and click
     * listener.
     */
    public void bindShop(FilterShopItemEntity shopItemEntity) {
        if (shopItemEntity != null) {
            FrescoUtils.loadImage(logoView,shopItemEntity.getCoverImage());
            titleView.setText(shopItemEntity.getTitle());
            tagFlow.setMaxLine(1);
            List<TextShapeEntity> tags = shopItemEntity.getShapeTags();
            if (tags != null && tags.size() > 0) {
                try {
                    // The holder is reused for many rows, so the old tags must be cleared or the
                    // previous shop's tags would stay in front of the new ones.
                    tagFlow.removeAllViews();
                    tagFlow.setVisibility(View.VISIBLE);
                    for (TextShapeEntity entity : tags) {
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_shape_text, tagFlow, false);
                        textView.setText(entity.getText());
                        // Color.parseColor throws on a color string it cannot parse. The catch
                        // below then hides the whole flow, and any tags already added stay in it
                        // unseen.
                        textView.setTextColor(Color.parseColor(entity.getTextColor()));
                        textView.setBackground(ShapeDrawableFactory.getInstance(context).createFloatStrokeDrawable(entity.getStrokeWidth(), entity.getStrokeColor(), entity.getSolidColor(), entity.getRadius()));
                        textView.setText(entity.getText());
                        tagFlow.addView(textView);
                    }
                    tagFlow.invalidate();
                } catch (Exception ex) {
                    // INVISIBLE rather than GONE keeps the tag line's height, so rows with and
                    // without tags take the same space.
                    tagFlow.setVisibility(View.INVISIBLE);
                }
            } else {
                tagFlow.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The shop id goes under the same "activity_id" key that ZyIndexItemViewHolder
                // uses for its activity id.
                bundle.putString("activity_id", shopItemEntity.getShopId());
                UIHelper.openDefaultPage(context, bundle);
            });
        }
    }
}
