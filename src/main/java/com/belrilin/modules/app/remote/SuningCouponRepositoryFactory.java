/*
 * Builds SuningCouponRepositoryImpl for Dagger. The no-argument constructor runs first, then the
 * members injector assigns a Retrofit from the provider; get() simply returns create().
 */
package com.belrilin.modules.app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SuningCouponRepositoryFactory implements Factory<SuningCouponRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public SuningCouponRepositoryImpl get() {
        return create();
    }

    public SuningCouponRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public SuningCouponRepositoryImpl create() {
        SuningCouponRepositoryImpl instance = new SuningCouponRepositoryImpl();
        // Without this step, every fetch method of the repository would hit a null retrofit field.
        SuningCouponRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
        return instance;
    }

    public static SuningCouponRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new SuningCouponRepositoryFactory(retrofitProvider);
    }

    /** Proxies {@link SuningCouponRepositoryImpl#SuningCouponRepositoryImpl} */
    public static SuningCouponRepositoryImpl newInstance() {
        // Bare construction only, for callers that inject the field themselves.
        return new SuningCouponRepositoryImpl();
    }
}
