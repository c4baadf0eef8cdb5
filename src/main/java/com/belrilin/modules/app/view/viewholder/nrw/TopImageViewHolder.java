/*
 * Shows an image at full screen width, with its height scaled from that width, then loads the url
 * into it with Fresco.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils;

public class TopImageViewHolder extends BaseViewHolder {

    public TopImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_top_jpg);
    }

    public void bindImage(String url) {
        SimpleDraweeView sdvImage = itemView.findViewById(R.id.sdv_image);
        // The cast requires the image's parent in the layout to be a LinearLayout; any other
        // parent makes this line throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdvImage.getLayoutParams();
        params.width = ScreenUtils.getInstance(context).getScreenWidth();
        // The multiply runs before the integer division: a width of 1080 gives 1080 * 114 / 108 =
        // 1140, while 1000 gives 114000 / 108 = 1055.
        params.height = ScreenUtils.getInstance(context).getScreenWidth() * 114 / 108;
        sdvImage.setLayoutParams(params);
        // Loading comes after the new size is applied, and the size is recomputed on every bind.
        FrescoUtils.loadImage(sdvImage, url);
    }
}
