/*
 * Shows one of two fixed titles and, only in the every-day case, an underlined link that opens the
 * given url through UIHelper.routeAny.
 */
package com.belrilin.modules.app.view.viewholder.nrw;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.utils.UIHelper;

public class ProcessViewHolder extends BaseViewHolder {
    private TextView tvShowDetailRule = itemView.findViewById(R.id.tv_show_detail_rule);
    private TextView tvTitle = itemView.findViewById(R.id.tv_title);

    public ProcessViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.nrw_vh_red_rule);
    }

    public void bindRule(boolean isEveryDay, String url) {
        tvTitle.setText(isEveryDay ? "如何使用红包" : "红包领取&使用&提现流程");
        tvShowDetailRule.setVisibility(isEveryDay ? View.VISIBLE : View.GONE);
        // setPaintFlags replaces the whole flag set, so the text keeps only the underline flag.
        tvShowDetailRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // This looks up the same view as tvShowDetailRule. The listener is set even when that view
        // is gone, but a gone view receives no taps.
        itemView.findViewById(R.id.tv_show_detail_rule).setOnClickListener(view -> {
            UIHelper.routeAny(context, url);
        });
    }
}
