/*
 * Holds the views of one weal coupon list row: title, time, content, image, label image and view
 * count. The constructor looks each view up by id once. The fields are public, and this holder
 * sets no data on them itself.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * desc   : 福利券列表
 */

public class WealCouponListViewHolder extends BaseViewHolder {
	public TextView title;
	public TextView time;
	public TextView content;
	public SimpleDraweeView image;
	public TextView viewNum;
	public SimpleDraweeView label;

	public WealCouponListViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.hs_vh_weal_item);
		title = itemView.findViewById(R.id.tv_title);
		time = itemView.findViewById(R.id.tv_time);
		content = itemView.findViewById(R.id.tv_content);
		image = itemView.findViewById(R.id.sdv_image);
		// The label field is looked up under the id spelled sdv_lable in the layout.
		label = itemView.findViewById(R.id.sdv_lable);
		viewNum = itemView.findViewById(R.id.tv_view_num);
	}
}
