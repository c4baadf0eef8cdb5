package com.lorridor.ui.customtabtablayout.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorridor.R;

/**
 * A self-run category tab: its title and the number of brands in it.
 */
public class ZyTabView extends TabView {

    private final TextView titleView;
    private final TextView countView;

    public ZyTabView(Context context, String title, String count) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.zy_tab_vertical_item, this, true);
        titleView = findViewById(R.id.tv_title);
        countView = findViewById(R.id.tv_count);
        titleView.setText(title);
        countView.setText(count);
        countView.setVisibility(TextUtils.isEmpty(count) ? GONE : VISIBLE);
        onCheckedChanged(false);
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        if (titleView != null) {
            titleView.setTextColor(getResources().getColor(checked ? R.color.color_FA263C : R.color.text_color_22));
            setBackgroundColor(getResources().getColor(checked ? R.color.hs_color_white : R.color.color_F7F7F7));
        }
    }
}
