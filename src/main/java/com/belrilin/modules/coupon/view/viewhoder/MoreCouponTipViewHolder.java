/*
 * Inflates a fixed tip row from its layout; it has no fields and no binding step, so the row's
 * content comes entirely from the layout.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class MoreCouponTipViewHolder extends BaseViewHolder {

    public MoreCouponTipViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.hs_vh_more_coupon);
    }
}
