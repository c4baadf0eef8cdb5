/*
 * Exposes the repository's queries: the city list, hot cities, categories for a city id, a city
 * search by pinyin, a search driven by a parameter map, page detail and share info. Each method
 * asks MeituanRepository for a stream and passes it, with the observer, to the MultiUseCase base
 * through addSubscription, adding no logic of its own. Unlike the field-injected use cases beside
 * it, this one takes the repository through the constructor, so an instance is complete as soon as
 * it is built.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.meituan.CategoryResp;
import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.belrilin.modules.coupon.entity.meituan.MeituanListResp;
import com.belrilin.modules.coupon.entity.meituan.PageDetailResp;
import com.belrilin.modules.coupon.entity.meituan.ShareResp;
import com.belrilin.modules.coupon.repository.MeituanRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class MeituanUseCase extends MultiUseCase {
    /**
     * Set once in the constructor and not reassigned here.
     */
    private MeituanRepository repository;

    @Inject
    public MeituanUseCase(ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread,
                          MeituanRepository meituanRepository) {
        super(threadExecutor, postExecutionThread);
        repository = meituanRepository;
    }

    public void getCityList(DisposableObserver<CityListResp> observer) {
        addSubscription(observer, repository.loadCityList());
    }

    public void getHotCityList(DisposableObserver<HotCityResp> observer) {
        addSubscription(observer, repository.loadHotCities());
    }

    /**
     * cityId is passed on as given; no range is checked here.
     */
    public void getCategories(DisposableObserver<CategoryResp> observer, int cityId) {
        addSubscription(observer, repository.loadCategories(cityId));
    }

    public void searchCity(DisposableObserver<CityListResp> observer, String pinyin) {
        addSubscription(observer, repository.loadCityListByName(pinyin));
    }

    /**
     * The map goes to loadSearchResults unchanged, so the caller chooses every search key and
     * value.
     */
    public void getMeituanList(DisposableObserver<MeituanListResp> observer, Map<String, Object> map) {
        addSubscription(observer, repository.loadSearchResults(map));
    }

    /**
     * Arguments go to loadPageDetail in the same order: id, shop id, then fee.
     */
    public void getPageDetail(DisposableObserver<PageDetailResp> observer, String id, String shopId, String fee) {
        addSubscription(observer, repository.loadPageDetail(id,shopId,fee));
    }

    /**
     * loadShare takes only id and shop id, with no fee.
     */
    public void getShareInfo(DisposableObserver<ShareResp> observer, String id, String shopId) {
        addSubscription(observer, repository.loadShare(id,shopId));
    }
}
