/*
 * Dagger members injector that fills TmWebViewActivity's couponPresenter field. injectMembers asks
 * the stored provider for a value each time it runs. injectCouponApi skips the provider and
 * assigns the given presenter. create simply wraps a provider in a new injector.
 */
package com.lorridor.activity;

import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TmWebViewActivityMembersInjector implements MembersInjector<TmWebViewActivity> {
    private final Provider<SearchCouponPresenter> couponApiProvider;

    public TmWebViewActivityMembersInjector(
            Provider<SearchCouponPresenter> couponApiProvider) {
        this.couponApiProvider = couponApiProvider;
    }

    public static MembersInjector<TmWebViewActivity> create(
            Provider<SearchCouponPresenter> couponApiProvider) {
        return new TmWebViewActivityMembersInjector(couponApiProvider);
    }

    @Override
    public void injectMembers(TmWebViewActivity instance) {
        instance.couponPresenter = couponApiProvider.get();
    }

    public static void injectCouponApi(TmWebViewActivity instance, SearchCouponPresenter couponApi) {
        instance.couponPresenter = couponApi;
    }
}
