/*
 * Supplies Meituan data as RxJava Observables. The city list can be loaded with no argument or by
 * name keyword, and both forms emit CityListResp.
 */
package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.belrilin.modules.coupon.entity.meituan.ShareResp;

import io.reactivex.Observable;

import java.util.Map;

public interface MeituanRepository {

    Observable<CityListResp> loadCityList();

    /**
     * cityId is an int, whereas the id and shopId used for share and page detail are strings.
     */
    Observable<CategoryResp> loadCategories(int cityId);

    Observable<CityListResp> loadCityListByName(String keyword);

    Observable<ShareResp> loadShare(String id, String shopId);

    Observable<PageDetailResp> loadPageDetail(String id, String shopId, String fee);

    /**
     * Takes a String-to-Object map, unlike the String-only maps in the coupon and search
     * repositories.
     */
    Observable<MeituanListResp> loadSearchResults(Map<String, Object> params);

    Observable<HotCityResp> loadHotCities();
}
