/*
 * Inflates cover_image1 and keeps its cover image, price text, an ImageView and a RelativeLayout
 * in public fields for callers to set. Each lookup is a cast findViewById call. A missing id
 * leaves the field null, and a view of the wrong class throws ClassCastException during
 * construction.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class YouxuanSimpleViewHolder extends BaseViewHolder {

    public SimpleDraweeView coverImage;

    public TextView price;

    public ImageView noEffectImage;

    public RelativeLayout viewLayout;

    public YouxuanSimpleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.cover_image1);

        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_feed_cover_image);

        price = (TextView) itemView.findViewById(R.id.tv_price);

        noEffectImage = (ImageView) itemView.findViewById(R.id.iv_no_effect);

        viewLayout = (RelativeLayout) itemView.findViewById(R.id.rl_view);
    }

}
