/*
 * Inflates a search result tip row and exposes its one text view as a public field, found once in
 * the constructor, so the caller sets the tip text directly.
 */
package com.belrilin.modules.coupon.view.viewhoder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;

public class SearchRecommendTipViewHolder extends BaseViewHolder {

    public TextView recommendTipText;

    public SearchRecommendTipViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.coupon_vh_search_result_tip);
        recommendTipText = itemView.findViewById(R.id.tv_recommend_tip);
    }

}
