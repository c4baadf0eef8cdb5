/*
 * Builds the header block of the city picker, made of a title and a flow layout of tappable city
 * chips. The constructor picks one of two layouts from showLocation. Each bind rebuilds the chips
 * from scratch, and tapping a chip posts a city-selection event on the default EventBus. When
 * showLocation is false, the chips appear in the reverse order of the given list.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.event.MeituanSelectCityEvent;
import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;
import com.lorridor.R;
import com.lorridor.uicomoponent.base.BaseViewHolder;
import com.lorridor.ui.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class CityTopViewHolder extends BaseViewHolder {
    TextView titleView;
    FlowLayout hotCityLayout;
    boolean showLocation;


    public CityTopViewHolder(Context context, ViewGroup parent, boolean showLocation) {
        super(context, parent, showLocation ? R.layout.coupon_view_meituan_loc_top : R.layout.coupon_view_meituan_his_loc_top);
        this.showLocation = showLocation;
        titleView = itemView.findViewById(R.id.tv_title);
        hotCityLayout = itemView.findViewById(R.id.fl_hot);
    }

    public void bind(String title, List<CityInfoEntity> hotCities) {
        titleView.setText(title);
        // Clearing first keeps repeated binds from stacking chips left over from earlier calls.
        hotCityLayout.removeAllViews();
        // Passes a limit of three lines to the flow layout again on every bind.
        hotCityLayout.setMaxLine(3);
        if (!showLocation) {
            // Reverses a copy, so the caller's list keeps its order across binds.
            hotCities = new ArrayList<>(hotCities);
            Collections.reverse(hotCities);
        }
        for (CityInfoEntity hotCity : hotCities) {
            // The chip is inflated with attachToRoot false, so the addView below is the only place
            // it joins the layout; passing the layout as parent still lets its layout params
            // apply.
            View hotCityView = LayoutInflater.from(context).inflate(R.layout.coupon_view_hotcity_item,
                    hotCityLayout, false);
            TextView textView = hotCityView.findViewById(R.id.tv_text);
            textView.setText(hotCity.getCityName());
            textView.setOnClickListener((v) -> {
                // Each listener captures its own city, so a tap sends the entity of the chip that
                // was pressed.
                EventBus.getDefault().post(new MeituanSelectCityEvent(hotCity));
            });
            hotCityLayout.addView(hotCityView);
        }
    }
}
