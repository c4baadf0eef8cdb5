/*
 * Inflates the cover_image3 layout and looks up its cover image and price views for the caller to
 * fill. The lookups are plain findViewById calls, so an id absent from the layout leaves its field
 * null rather than failing.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class YouxuanBigImageViewHolder extends BaseViewHolder {

    public SimpleDraweeView coverImage;

    public TextView price;

    public YouxuanBigImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.cover_image3);

        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_feed_cover_image);

        price = (TextView) itemView.findViewById(R.id.tv_price);
    }

}
