/*
 * Holds the views of one share-image list row, which the base holder inflates from
 * recycler_item_share_image. The constructor looks up the four views by id once, and callers set
 * their content through the public fields because the class has no bind method.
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

public class ShareCheckImageHolder extends BaseViewHolder {
    public RelativeLayout rlCheckImg;
    public TextView checkImg;
    public SimpleDraweeView ivImage;
    public ImageView tvQrcode;

    public ShareCheckImageHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recycler_item_share_image);
        rlCheckImg = (RelativeLayout) itemView.findViewById(R.id.rl_check_img);
        checkImg = (TextView) itemView.findViewById(R.id.check_img);
        ivImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
        tvQrcode = (ImageView) itemView.findViewById(R.id.tv_qrcode);
    }
}
