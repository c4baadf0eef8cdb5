/*
 * Inflates the single-share item layout and keeps its picture and name views, looked up once by
 * id, in public fields for the caller to fill.
 */
package com.belrilin.modules.app.view.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class SingleShareViewHolder extends BaseViewHolder {
    public ImageView imageView;
    public TextView nameView;

    public SingleShareViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_single_share_item);

        imageView = itemView.findViewById(R.id.img_pic);
        nameView = itemView.findViewById(R.id.tv_name);
    }
}
