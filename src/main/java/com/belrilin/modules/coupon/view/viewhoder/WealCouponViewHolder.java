/*
 * Exposes the main layout, the image and the view with id start_empty of one weal coupon row as
 * public fields. The constructor finds each of them by id. The holder sets no content and changes
 * no visibility itself.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * desc   : 福利券
 */

public class WealCouponViewHolder extends BaseViewHolder {
	public LinearLayout layoutMain;
	public SimpleDraweeView image;
	public View emptyView;
	public WealCouponViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.hs_vh_weal_coupon_item);
		layoutMain = itemView.findViewById(R.id.ll_main);
		image = itemView.findViewById(R.id.sdv_view);
		emptyView = itemView.findViewById(R.id.start_empty);
	}
}
