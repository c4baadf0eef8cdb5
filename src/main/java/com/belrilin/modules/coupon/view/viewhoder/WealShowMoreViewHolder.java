/*
 * Inflates the fixed show-more image layout as a list row. The holder keeps no fields, binds no
 * data and sets no listener.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

/**
 * desc   : 福利券专区查看更多
 */

public class WealShowMoreViewHolder extends BaseViewHolder {

	public WealShowMoreViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.hs_vh_show_more_img);
	}
}
