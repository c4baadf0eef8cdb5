/*
 * Holds a single cover image view taken from the cover_image layout; callers reach it through the
 * public field.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class CouponCoverImageViewHolder extends BaseViewHolder {
    public SimpleDraweeView coverImage;

    public CouponCoverImageViewHolder(Context context, ViewGroup viewGroup){
        super(context, viewGroup, R.layout.cover_image);
        // Looked up by hand with findViewById and cast, not bound through ButterKnife.
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_feed_cover_image);
    }
}
