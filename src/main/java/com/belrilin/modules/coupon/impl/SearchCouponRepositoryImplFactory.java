/*
 * Dagger factory that builds SearchCouponRepositoryImpl and fills its Retrofit field, first
 * constructing the object and then injecting the field through the members injector's static
 * helper.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchCouponRepositoryImplFactory implements Factory<SearchCouponRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public SearchCouponRepositoryImplFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Each get() makes a new instance and asks the provider for a Retrofit, so whether instances
     * share one Retrofit depends on how that provider is scoped.
     */
    @Override
    public SearchCouponRepositoryImpl get() {
        SearchCouponRepositoryImpl instance = new SearchCouponRepositoryImpl();
        SearchCouponRepositoryImpl_MembersInjector.injectRetrofitField(instance, retrofitProvider.get());
        return instance;
    }

    public static SearchCouponRepositoryImplFactory create(Provider<Retrofit> retrofitProvider) {
        return new SearchCouponRepositoryImplFactory(retrofitProvider);
    }

    /** Proxies {@link SearchCouponRepositoryImpl#SearchCouponRepositoryImpl()}. */
    public static SearchCouponRepositoryImpl newInstance() {
        // This path skips field injection, so the returned object's retrofit stays null until
        // something sets it.
        return new SearchCouponRepositoryImpl();
    }
}
