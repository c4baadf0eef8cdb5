/*
 * Fills the footer row of a dialog with a button label, tip text and an optional accent color, and
 * routes the button tap. After the base holder inflates the layout and ButterKnife binds the two
 * views, bindData applies the entry. The click handler dismisses the dialog and then routes to the
 * entry's button link when one is set.
 */
package com.belrilin.modules.app.view.viewholder.newwelfare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrilin.modules.app.view.viewholder.nrw.BaseNrwViewHolder;
import com.lorridor.R;
import com.lorridor.bean.WelfareBean;
import com.lorridor.common.utils.ShapeDrawableFactory;
import com.lorridor.utils.UIHelper;

public class BottomItemViewHolder extends BaseNrwViewHolder {
    @BindView(R.id.tv_red)
    TextView mTvRed;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    public BottomItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_welfare_bottom_item);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(WelfareBean.FootItemEntity footItemEntity, Dialog dialog) {
        if (footItemEntity != null) {
            if (!TextUtils.isEmpty(footItemEntity.getButtonText())) {
                mTvRed.setText(footItemEntity.getButtonText());
            }

            // The string goes through Color.parseColor, so a value such as "#FF3300" tints the tip
            // text and the button text, and a stroked rounded drawable in the same color becomes
            // the button's background.
            if (!TextUtils.isEmpty(footItemEntity.getTextColor())) {
                // parseColor runs before any setter, so a string it rejects changes none of the
                // three colors.
                try {
                    int color = Color.parseColor(footItemEntity.getTextColor());
                    mTvTip.setTextColor(color);
                    Drawable drawable = ShapeDrawableFactory.getInstance(context).createStrokeRoundDrawable(1, color, 8);
                    mTvRed.setBackground(drawable);
                    mTvRed.setTextColor(color);
                } catch (IllegalArgumentException ignored) {
                    // Unparseable color: keep the layout's default colors.
                }
            }

            if (!TextUtils.isEmpty(footItemEntity.getTips())) {
                mTvTip.setText(footItemEntity.getTips());
            }

            // Each bind replaces the listener with one that captures the current entry and dialog.
            mTvRed.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!TextUtils.isEmpty(footItemEntity.getButtonLink())) {
                    UIHelper.routeAny(context, footItemEntity.getButtonLink());
                }
            });
        }
    }
}
