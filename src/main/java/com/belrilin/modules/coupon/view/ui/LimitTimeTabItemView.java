/*
 * Custom tab view that inflates a layout holding a time label and a status label inside a content
 * container. setTabItem fills the two texts, and setTabSelected switches the colors and background
 * between the selected and unselected looks.
 */
package com.belrilin.modules.coupon.view.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorridor.R;

public class LimitTimeTabItemView extends LinearLayout {

    private Context           context;
    private LinearLayout      contentLayout;
    private TextView          statusView, timeView;

    public LimitTimeTabItemView(Context context) {
        this(context, null);
    }

    public LimitTimeTabItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both delegate here with null attrs and style 0. The
     * layout is inflated into this view before bindViews runs, because findViewById only finds
     * children once they are attached.
     */
    public LimitTimeTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.coupon_view_limit_index_top, this);
        bindViews();
    }

    private void bindViews() {
        contentLayout = findViewById(R.id.ll_content);
        statusView = findViewById(R.id.tv_status);
        timeView = findViewById(R.id.tv_time);
    }

    /**
     * Selected: both labels turn white and the container gets the gradient drawable. Unselected:
     * the time is dark, the status is grey, and the background is cleared to null.
     */
    public void setTabSelected(boolean isSelected) {
        timeView.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.white : R.color.color_141414));
        statusView.setTextColor(ContextCompat.getColor(context, !isSelected ? R.color.color_BEBEBE : R.color.white));
        contentLayout.setBackground(isSelected ? ContextCompat.getDrawable(context, R.drawable.gradient_btn_sol_act_theme_r4) : null);
    }

    public void setTabItem(final String timeStr, final String statusStr) {
        statusView.setText(statusStr);
        timeView.setText(timeStr);
    }
}
