package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.common.utils.FrescoUtils;
import com.lorridor.common.utils.ScreenUtils2;

public class TopImageViewHolder extends BaseViewHolder {

    public TopImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_top_jpg);
    }

    public void bindImage(String url) {
        SimpleDraweeView sdvImage = itemView.findViewById(R.id.sdv_image);
        // The cast requires the image's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdvImage.getLayoutParams();
        params.width = ScreenUtils2.getInstance(context).getScreenWidth();
        // Integer division runs before the multiply: a width of 1080 gives 1080 / 108 * 114 =
        // 1140, while 1000 gives 9 * 114 = 1026.
        params.height = ScreenUtils2.getInstance(context).getScreenWidth() / 108 * 114;
        sdvImage.setLayoutParams(params);
        FrescoUtils.loadImage(sdvImage, url);
    }
}
