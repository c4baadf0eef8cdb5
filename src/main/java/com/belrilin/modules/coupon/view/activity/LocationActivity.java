/*
 * Lets the user pick a city from one list of recent, hot and grouped cities, a column of index
 * letters that scrolls that list, and a search box whose matches appear in a separate list view.
 * The screen registers itself as the presenter's view, asks it for hot cities, search matches and
 * the full city list, and fills its views from setHotCity, setCityList and setMoreCityList. The
 * device's last known fix, named by the geocoder, is matched against the full list to mark the
 * located city. A chosen city comes back over EventBus to onRecive, which adds it to the cached
 * recent cities and closes the screen.
 */
package com.belrilin.modules.coupon.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrilin.domain.base.MVPBaseActivity;
import com.belrilin.modules.coupon.entity.LocationSearchWords;
import com.belrilin.modules.coupon.entity.event.MeituanSelectAgainEvent;
import com.belrilin.modules.coupon.entity.event.MeituanSelectCityEvent;
import com.belrilin.modules.coupon.entity.event.MeituanSelectWordEvent;
import com.belrilin.modules.coupon.entity.meituan.CityFormatEntity;
import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.belrilin.modules.coupon.interactor.MeituanLocationView;
import com.belrilin.modules.coupon.presenter.MeituanLocationPresenter;
import com.belrilin.modules.coupon.view.adapter.LocationAdapter;
import com.belrilin.modules.coupon.view.adapter.LocationWorksAdapter;
import com.belrilin.utils.AppContextHolder;
import com.lorridor.R;
import com.lorridor.XsjApp;
import com.lorridor.adapter.CityWordsAdapter;
import com.lorridor.common.utils.CacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 美团 城市选择
 */
public class LocationActivity extends MVPBaseActivity implements MeituanLocationView {
    @BindView(R.id.iv_search_back)
    ImageView btnSearchBack;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.tv_search)
    TextView tvDoSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.word_view)
    RecyclerView wordView;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Adapter of the main list; besides its data it exposes sectionTitles, which maps list
     * positions to index letters and is what onRecive scrolls by.
     */
    private LocationAdapter locationAdapter;
    /**
     * Kept as a field so onRecive can scroll the main list to a section.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Fills the search-result list view, which setCityList shows or hides.
     */
    private CityWordsAdapter cityListAdapter;

    /**
     * Locality from the geocoder, such as 广州市; set in loadCities and read when the full city list
     * arrives.
     */
    private String currentCity;
    /**
     * Holds the recent-city list under key_city_list and the full city list under key_all_city.
     */
    private CacheManager cache;
    @Inject
    MeituanLocationPresenter locationPresenter;

    @Override
    protected void initActView() {
        super.initActView();
        // Registered first so selection and index events reach onRecive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        cache = CacheManager.getInstance(getApplicationContext());
        // The presenter needs this view before loadHotCities and loadCityList are called.
        locationPresenter.setMeituanLocationView(this);
        btnSearchBack.setOnClickListener(v -> onBackPressed());
        cityListAdapter = new CityWordsAdapter(getApplicationContext());
        listView.setAdapter(cityListAdapter);
        etSearchKey.setHint("输入城市名");
        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides the results; each non-empty change sends a fresh query,
                // so a search runs on every keystroke.
                if (TextUtils.isEmpty(s)) {
                    listView.setVisibility(View.GONE);
                } else {
                    locationPresenter.loadCityList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvDoSearch.setOnClickListener(view->{
            // The button trims the text, so blank input sends nothing, while the watcher above
            // passes the untrimmed text.
            String content = etSearchKey.getText().toString().trim();
            if (!TextUtils.isEmpty(content)){
                locationPresenter.loadCityList(content);
            }
        });
        wordView.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new LocationAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(locationAdapter);
        // Hot cities fill the list, and refreshCities separately tries to find the located city.
        locationPresenter.loadHotCities();
        refreshCities();
    }

    @Override
    protected void initReqAction() {

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.coupon_activity_location;
    }

    @Override
    public void setHotCity(HotCityResp hotCityResp) {
        if (hotCityResp != null) {
            // Recent cities come from the list saveRecentCity writes; with none stored the adapter
            // is not given any.
            LocationSearchWords cityInfoEntities = (LocationSearchWords) cache.getObject("key_city_list");//已选城市的历史记录
            if (cityInfoEntities != null && cityInfoEntities.getList() != null && cityInfoEntities.getList().size() > 0) {
                locationAdapter.setRecentCities(cityInfoEntities.getList());
            }
            List<CityFormatEntity> list = hotCityResp.getList();
            List<String> names = new ArrayList<>();
            if (list != null && list.size() > 0) {
                // # heads the index so the list top can be reached, and each group adds its type:
                // groups A and B give [#, A, B]. With no groups no index adapter is set.
                names.add("#");
                for (CityFormatEntity cityFormatEntity : list) {
                    names.add(cityFormatEntity.getType());
                }
                LocationWorksAdapter locationWorksAdapter = new LocationWorksAdapter(getApplicationContext(), names);
                wordView.setAdapter(locationWorksAdapter);

            }

            // Hot cities and groups are passed even when the group list is empty, then the list
            // redraws once.
            locationAdapter.setHotCities(hotCityResp.getHotCity());
            locationAdapter.setCityFormats(hotCityResp.getList());
            locationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCityList(CityListResp cityInfoEntity) {
        // Non-empty results show the list; null or empty ones hide it.
        if (cityInfoEntity != null && cityInfoEntity.getList()!= null && cityInfoEntity.getList().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            cityListAdapter.setCities(cityInfoEntity.getList());
            cityListAdapter.notifyDataSetChanged();
            // The listener is replaced on each result and reads from this response, so a tapped
            // position matches the rows just shown; the tap posts the city back to onRecive.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    EventBus.getDefault().post(new MeituanSelectCityEvent(cityInfoEntity.getList().get(position)));
                }
            });
        }else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMoreCityList(CityListResp cityInfoEntity) {
        if (cityInfoEntity != null) {
            // The full list is stored with 7200 as the lifetime argument, while the recent list is
            // stored without one.
            cache.put("key_all_city", cityInfoEntity, 7200);
            // Matching uses the name set by loadCities, which requests this list only after
            // setting it.
            selectCurrentCity(cityInfoEntity, currentCity);
        }
    }

    private void refreshCities() {
        loadCities();
    }

    /**
     * The last known position names the located city (by the platform geocoder); the full city list
     * then picks it out in setMoreCityList. Without a position the header keeps 获取定位中.
     */
    @SuppressLint("MissingPermission")
    private void loadCities() {
        // No permission is requested here; without the grant the method returns at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Providers are tried in the order returned; the first non-null last known fix is kept and
        // later providers are not asked.
        for (String provider : manager.getProviders(true)) {
            if (location == null) {
                location = manager.getLastKnownLocation(provider);
            }
        }
        if (location == null) {
            return;
        }
        // Kept for selectCurrentCity, which copies them onto the matched city.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        try {
            // Locale.CHINA yields Chinese locality names, which selectCurrentCity compares with
            // the list's city names after dropping 市.
            List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                currentCity = addresses.get(0).getLocality();
                // The full list is requested once an address exists; if its locality is null,
                // selectCurrentCity returns without matching.
                locationPresenter.loadAllCities();
            }
        } catch (IOException e) {
            // The geocoder could not be reached: no located city.
        }
    }
    /**
     * Coordinates of the last fix; they stay 0.0 until loadCities finds one.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * The name loses 市, so 广州市 becomes 广州, and must then equal a city name exactly; the first
     * match gets the coordinates and is shown as the located city. With no match the adapter is
     * left unchanged.
     */
    private void selectCurrentCity(CityListResp cityInfoEntity, String currentCity) {
        if (!TextUtils.isEmpty(currentCity) && cityInfoEntity != null && cityInfoEntity.getList() != null && cityInfoEntity.getList().size() >= 1) {
            if (currentCity.endsWith("市")) {
                currentCity = currentCity.replace("市", "");
            }
            for (CityInfoEntity one : cityInfoEntity.getList()) {
                if (currentCity.equals(one.getCityName())) {
                    one.setLat(latitude);
                    one.setLng(longitude);
                    locationAdapter.setLocatedCity(one);
                    locationAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * The Object parameter makes this receive every object posted on the default bus; three event
     * types are acted on and the rest are ignored.
     */
    @Subscribe
    public void onRecive(Object o) {
        if (o instanceof MeituanSelectWordEvent) {
            String word = ((MeituanSelectWordEvent) o).getWord();
            if (locationAdapter == null) {
                return;
            }
            // # always means the top of the list, matching the first index entry built in
            // setHotCity.
            if (word.equals("#")) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                return;
            }
            SparseArray<String> array = locationAdapter.sectionTitles;

            if (array == null || array.size() < 1) {
                return;
            }
            // Searches the titles for the tapped letter: with {5: A, 12: B}, B gives 12 and row 12
            // is scrolled to the top; a letter with no section leaves the list where it is.
            int pos = -1;
            for (int i = 0; i < array.size(); i++) {
                if (word.equals(array.get(array.keyAt(i)))) {
                    pos = array.keyAt(i);
                    break;
                }
            }
            if (pos < 0) {
                return;
            }
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }
        if (o instanceof MeituanSelectAgainEvent) {
            // Runs loadCities again, which re-reads the last known fix and may request the full
            // list once more.
            refreshCities();
        }
        if (o instanceof MeituanSelectCityEvent) {
            MeituanSelectCityEvent event = (MeituanSelectCityEvent) o;
            // Saved before finishing so setHotCity shows it among recent cities the next time this
            // screen opens.
            saveRecentCity(event.getCityInfoEntity());
            finish();
        }
    }

    /**
     * Appends the city to the cached recent list unless one with the same city id is already
     * there; entries stay oldest first and no size limit is applied.
     */
    private void saveRecentCity(CityInfoEntity cityInfoEntity) {
        LocationSearchWords infoEntities = (LocationSearchWords) cache.getObject("key_city_list");
        if (infoEntities == null) {
            infoEntities = new LocationSearchWords();
        }
        List<CityInfoEntity> list = infoEntities.getList();
        // A missing or empty list starts fresh with just this city.
        if (list == null || list.size() < 1) {
            list = new ArrayList<>();
            list.add(cityInfoEntity);
            infoEntities.setList(list);
            cache.put("key_city_list", infoEntities);
            return;
        }

        for (CityInfoEntity cityInfoEntity1 : list) {
            if (cityInfoEntity1.getCityId()==(cityInfoEntity.getCityId())) {
                return;
            }
        }
        list.add(cityInfoEntity);
        infoEntities.setList(list);
        cache.put("key_city_list", infoEntities);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationPresenter != null) {
            locationPresenter.release();
        }
        // Releases the presenter and the app-wide context holder, then stops receiving events.
        AppContextHolder.getInstance(XsjApp.getAppContext()).release();
        EventBus.getDefault().unregister(this);

    }
}
