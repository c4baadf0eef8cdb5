/*
 * Inflates the add-banner layout and exposes its one image view; loading an image and handling
 * clicks are left to whoever holds this holder.
 */
package com.lorridor.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class AddBannerViewHolder  extends BaseViewHolder {

    public SimpleDraweeView bannerImage;

    public AddBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_add_banner);
        bannerImage = (SimpleDraweeView) itemView.findViewById(R.id.img_banner_tui);

    }
}
