/*
 * Sets the retrofit field of an existing SearchCouponRepositoryImpl, either through injectMembers
 * with its stored provider or through the static injectRetrofitField that the factory calls.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchCouponRepositoryImpl_MembersInjector
        implements MembersInjector<SearchCouponRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public SearchCouponRepositoryImpl_MembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(SearchCouponRepositoryImpl instance) {
        // Calls retrofitProvider.get() on every injection, so different instances may receive
        // different Retrofit objects, depending on the provider.
        injectRetrofitField(instance, retrofitProvider.get());
    }

    public static MembersInjector<SearchCouponRepositoryImpl> create(
            Provider<Retrofit> retrofitProvider) {
        return new SearchCouponRepositoryImpl_MembersInjector(retrofitProvider);
    }

    /** Proxies {@link SearchCouponRepositoryImpl#retrofit}. */
    public static void injectRetrofitField(SearchCouponRepositoryImpl instance, Retrofit retrofit) {
        // Works only because the field is package-private and this class shares its package; a
        // null argument is stored as is.
        instance.retrofit = retrofit;
    }
}
