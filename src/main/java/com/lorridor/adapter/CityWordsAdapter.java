/*
 * Feeds a list view with city names, one row per city entity, each row showing the entity's city
 * name in a text view. setCities replaces the held list, and getView inflates a row or reuses one
 * and fills it by position. setKeyword only stores a value, which the row binding does not read.
 */
package com.lorridor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;
import com.lorridor.R;

import java.util.ArrayList;
import java.util.List;

public class CityWordsAdapter extends BaseAdapter {

    /**
     * The adapter's own list: setCities copies the given elements into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<CityInfoEntity> cities = new ArrayList<>();
    private Context context;

    private String keyword;

    public CityWordsAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<CityInfoEntity> cities) {
        // A null or empty list is ignored, so the cities shown before stay in place.
        if(null != cities && cities.size() > 0) {
            this.cities.clear();
            this.cities.addAll(cities);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // The count follows the held copy, which only setCities changes.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row without the tv view did not come from this layout, so it is replaced by a
        // fresh inflation.
        if (null != convertView) {
            if (null == convertView.findViewById(R.id.tv)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_city_words_item, parent, false);
            }
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_city_words_item, parent, false);
        }

        TextView tv = (TextView)convertView.findViewById(R.id.tv);

        if (position < cities.size()) {
            String word = cities.get(position).getCityName();
            tv.setText(word);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
