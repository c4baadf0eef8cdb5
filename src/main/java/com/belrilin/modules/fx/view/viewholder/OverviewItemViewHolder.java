/*
 * Shows one overview row with a name, an order count and an amount from OverviewItemEntity, and
 * hides the count when it is negative.
 */
package com.belrilin.modules.fx.view.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.fx.entity.OverviewItemEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class OverviewItemViewHolder extends BaseViewHolder {

	@BindView(R.id.tv_order_key)
	TextView tvOrderKey;
	@BindView(R.id.tv_order_value)
	TextView tvOrderValue;
	@BindView(R.id.tv_effect_value)
	TextView tvEffectValue;
	public OverviewItemViewHolder(Context context, ViewGroup parent) {
		super(context, parent, R.layout.fx_vh_overview_mine_item);
		ButterKnife.bind(this, itemView);
	}

	public void bindEntity(OverviewItemEntity entity) {
		if (entity == null) {
			return;
		}
		// INVISIBLE rather than GONE keeps the count's space so rows stay aligned; for example, -1
		// hides it while 0 still shows "0". The text is set in both cases.
		tvOrderValue.setVisibility(entity.getOrderValue() < 0 ? View.INVISIBLE : View.VISIBLE);
		tvOrderKey.setText(entity.getOrderName());
		tvOrderValue.setText(String.valueOf(entity.getOrderValue()));
		tvEffectValue.setText("\u00a5" + entity.getEffectValue());
	}
}
