/*
 * Builds a city picker list: a location header, optional recent and hot city rows, then lettered
 * sections, each followed by its cities. Setters that change the row layout reset itemCount to -1,
 * and getCustomItemCount rebuilds the type map, the city cache and the section titles keyed by
 * position. Taps post selection events on the default EventBus instead of calling back into a
 * listener.
 */
package com.belrilin.modules.coupon.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belrilin.modules.coupon.entity.event.MeituanSelectAgainEvent;
import com.belrilin.modules.coupon.entity.event.MeituanSelectCityEvent;
import com.belrilin.modules.coupon.entity.meituan.CityFormatEntity;
import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;
import com.lorridor.base.BaseRecyclerViewAdapter;
import com.lorridor.uicomoponent.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationAdapter extends BaseRecyclerViewAdapter {

    private static final int TYPE_HEADER = 65538;
    private static final int TYPE_RECENT = 65539;
    private static final int TYPE_HOT = 65540;
    private static final int TYPE_SECTION = 65541;
    private static final int TYPE_CITY = 65542;

    private CityInfoEntity locatedCity;
    private List<CityInfoEntity> recentCities;
    private List<CityInfoEntity> hotCities;

    private List<CityFormatEntity> cityFormats;

    private int itemCount = -1;
    private SparseArray<CityInfoEntity> cityCache = new SparseArray<>();
    /**
     * Public, so outside code can read the section title at a position after the count has been
     * built.
     */
    public SparseArray<String> sectionTitles = new SparseArray<>();

    public LocationAdapter(Context context) {
        super(context);
        // The base adapter's footer is turned off, so only the rows counted here are shown.
        setFooterEnabled(false);
    }

    public void setCityFormats(List<CityFormatEntity> cityFormats) {
        this.itemCount = -1;
        this.cityFormats = cityFormats;
    }

    /**
     * Does not reset itemCount, since the header row exists whether or not a located city is set;
     * the new name shows after the next bind.
     */
    public void setLocatedCity(CityInfoEntity cityInfo) {
        this.locatedCity = cityInfo;
    }

    public void setRecentCities(List<CityInfoEntity> cities) {
        this.itemCount = -1;
        this.recentCities = cities;
    }

    public void setHotCities(List<CityInfoEntity> cities) {
        this.itemCount = -1;
        this.hotCities = cities;
    }

    @Override
    public int getCustomItemCount() {
        if (itemCount < 0) {
            itemCount = 0;
            viewTypeCache.clear();
            cityCache.clear();
            sectionTitles.clear();

            // The header always takes position 0, even when no other data is set.
            viewTypeCache.put(itemCount, TYPE_HEADER);
            ++itemCount;

            if (recentCities != null && recentCities.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_RECENT);
                ++itemCount;
            }

            if (hotCities != null && hotCities.size() > 0) {
                viewTypeCache.put(itemCount, TYPE_HOT);
                ++itemCount;
            }

            // Without city formats the list ends after the header, recent and hot rows.
            if (cityFormats == null || cityFormats.size() == 0) {
                return itemCount;
            }

            // Each format adds one section row and then one row per city. For example, recent
            // cities set, no hot cities, and formats with 2 and 0 cities give header 0, recent 1,
            // section 2, cities 3 and 4, section 5, and a count of 6.
            for (CityFormatEntity formatEntity : cityFormats) {
                viewTypeCache.put(itemCount, TYPE_SECTION);
                sectionTitles.put(itemCount, formatEntity.getType());
                ++itemCount;

                List<CityInfoEntity> cityInfoEntities = formatEntity.getList();

                if (cityInfoEntities != null && cityInfoEntities.size() > 0) {
                    for (CityInfoEntity entity : cityInfoEntities) {
                        viewTypeCache.put(itemCount, TYPE_CITY);
                        cityCache.put(itemCount, entity);
                        ++itemCount;
                    }
                }
            }
        }
        return itemCount;
    }

    @Override
    protected void onBindCustomItemView(RecyclerView.ViewHolder holder, int position) {
        switch (viewTypeCache.get(position)) {
            case TYPE_HEADER:
                CurrentLocationViewHolder headHolder = (CurrentLocationViewHolder) holder;
                if (locatedCity != null) {
                    headHolder.locationView.setText(locatedCity.getCityName());
                } else {
                    // Placeholder label shown while no located city is set.
                    headHolder.locationView.setText("获取定位中");
                }
                headHolder.locationView.setOnClickListener(v -> {
                    // Posts the located city as it is when tapped, which may be null if location
                    // has not arrived.
                    EventBus.getDefault().post(new MeituanSelectCityEvent(locatedCity));
                });
                // Asks listeners to locate again, without carrying any city.
                headHolder.relocateView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new MeituanSelectAgainEvent());
                });
                break;
            case TYPE_RECENT:
                CityTopViewHolder recentHolder = (CityTopViewHolder) holder;
                recentHolder.bind("最近访问", recentCities);
                break;
            case TYPE_HOT:
                CityTopViewHolder hotHolder = (CityTopViewHolder) holder;
                hotHolder.bind("热门城市", hotCities);
                break;
            case TYPE_SECTION:
                CityWordTextViewHolder sectionHolder = (CityWordTextViewHolder) holder;
                sectionHolder.textView.setText(sectionTitles.get(position));
                break;
            case TYPE_CITY:
                CityItemViewHolder itemHolder = (CityItemViewHolder) holder;
                itemHolder.textView.setText(cityCache.get(position).getCityName());
                itemHolder.itemView.setOnClickListener(v -> {
                    // The city is read from the cache when the tap happens, using the bound
                    // position.
                    EventBus.getDefault().post(new MeituanSelectCityEvent(cityCache.get(position)));
                });
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                viewHolder = new CurrentLocationViewHolder(context, parent);
                break;
            case TYPE_RECENT:
                // Recent and hot rows share one holder class; only the boolean flag differs
                // between them.
                viewHolder = new CityTopViewHolder(context, parent, false);
                break;
            case TYPE_HOT:
                viewHolder = new CityTopViewHolder(context, parent, true);
                break;
            case TYPE_SECTION:
                viewHolder = new CityWordTextViewHolder(context, parent);
                break;
            case TYPE_CITY:
                viewHolder = new CityItemViewHolder(context, parent);
                break;
        }
        return viewHolder;
    }
}
