/*
 * Runs coupon searches against SearchCouponRepository. search and searchFilter send a string map
 * to two different repository queries, getSearchTabs loads the tab list, and searchPaged forwards
 * wp, a keyword type and the keywords. Each method registers the repository's stream with the
 * observer through the MultiUseCase base's addSubscription. The repository is field-injected after
 * construction, so none of these may run before injection.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.belrilin.modules.coupon.repository.SearchCouponRepository;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class SearchCouponUseCase extends MultiUseCase {
    @Inject
    SearchCouponRepository repository;

    @Inject
    public SearchCouponUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Takes the same map type as searchFilter; only the repository call differs, loadSearchCoupons
     * here and loadSuperSearchCoupons there.
     */
    public void search(DisposableObserver<CouponItemResp> observer, Map<String, String> map) {
        addSubscription(observer, repository.loadSearchCoupons(map));
    }

    public void searchFilter(DisposableObserver<CouponItemResp> observer, Map<String, String> map) {
        addSubscription(observer, repository.loadSuperSearchCoupons(map));
    }

    public void getSearchTabs(DisposableObserver<SearchTabEntity> observer) {
        addSubscription(observer, repository.loadSearchTabs());
    }

    /**
     * wp, keyWordsType and keyWords go unchanged to loadCouponsPage.
     */
    public void searchPaged(DisposableObserver<CouponItemResp> observer, String wp, int keyWordsType, String keyWords) {
        addSubscription(observer, repository.loadCouponsPage(wp, keyWordsType, keyWords));
    }
}
