/*
 * Dagger members injector that sets the searchPresenter field of JdNormalWebViewActivity.
 * injectMembers takes a fresh value from the stored provider on each call. The static
 * injectCouponApi sets the same field from an instance the caller supplies. create is a factory
 * that wraps the provider.
 */
package com.lorridor.activity;

import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JdNormalWebViewActivityMembersInjector implements MembersInjector<JdNormalWebViewActivity> {
    private final Provider<SearchCouponPresenter> provider;

    public JdNormalWebViewActivityMembersInjector(Provider<SearchCouponPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<JdNormalWebViewActivity> create(
            Provider<SearchCouponPresenter> provider) {
        return new JdNormalWebViewActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(JdNormalWebViewActivity instance) {
        instance.searchPresenter = provider.get();
    }

    public static void injectCouponApi(JdNormalWebViewActivity instance, SearchCouponPresenter couponApi) {
        instance.searchPresenter = couponApi;
    }

}
