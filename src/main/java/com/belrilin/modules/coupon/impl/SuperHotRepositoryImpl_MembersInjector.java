/*
 * Assigns the Retrofit field on SuperHotRepositoryImpl instances, either from the stored provider
 * in injectMembers or from a value passed to the static helper.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SuperHotRepositoryImpl_MembersInjector
        implements MembersInjector<SuperHotRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public SuperHotRepositoryImpl_MembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public void injectMembers(SuperHotRepositoryImpl instance) {
        // Takes a Retrofit from the provider each time it runs.
        injectRetrofitField(instance, retrofitProvider.get());
    }

    public static MembersInjector<SuperHotRepositoryImpl> create(
            Provider<Retrofit> retrofitProvider) {
        return new SuperHotRepositoryImpl_MembersInjector(retrofitProvider);
    }

    /** Proxies {@link SuperHotRepositoryImpl#retrofit}. */
    public static void injectRetrofitField(SuperHotRepositoryImpl instance, Retrofit retrofit) {
        // A direct field write, possible because this class shares the target's package; the value
        // is not checked for null.
        instance.retrofit = retrofit;
    }
}
