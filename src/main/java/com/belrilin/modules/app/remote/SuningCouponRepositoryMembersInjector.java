/*
 * Fills the retrofit field of SuningCouponRepositoryImpl. injectMembers delegates to injectFields,
 * which reads the provider once and passes the value to injectRetrofit.
 */
package com.belrilin.modules.app.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SuningCouponRepositoryMembersInjector implements MembersInjector<SuningCouponRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public SuningCouponRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<SuningCouponRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
        return new SuningCouponRepositoryMembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(SuningCouponRepositoryImpl instance) {
        injectFields(instance);
    }

    public void injectFields(SuningCouponRepositoryImpl instance) {
        // One provider read per injection.
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * Shared with the factory's create(), which calls it right after the constructor; the last
     * assignment wins.
     */
    public static void injectRetrofit(SuningCouponRepositoryImpl instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
