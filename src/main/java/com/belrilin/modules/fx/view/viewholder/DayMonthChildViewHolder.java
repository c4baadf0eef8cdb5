/*
 * Row holder that finds a title, a number and a bounty TextView in the overview item layout once;
 * its caller fills them in.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class DayMonthChildViewHolder extends BaseViewHolder {

	public TextView tvTitle;
	public TextView tvNum;
	public TextView tvBounty;
	public DayMonthChildViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.fx_vh_overview_item);
		tvTitle = itemView.findViewById(R.id.tv_title);
		tvNum = itemView.findViewById(R.id.tv_num);
		tvBounty = itemView.findViewById(R.id.tv_bounty);
	}

}
