/*
 * Provides VipShopRepositoryImpl to Dagger by constructing it with no arguments and then setting
 * its Retrofit through the members injector. The static create wraps a provider in a new factory.
 */
package com.belrilin.modules.app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VipShopRepositoryFactory implements Factory<VipShopRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public VipShopRepositoryImpl get() {
        return create();
    }

    public VipShopRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public VipShopRepositoryImpl create() {
        VipShopRepositoryImpl instance = new VipShopRepositoryImpl();
        // The repository gets its Retrofit from this call; leaving it out makes fetchVipShopList
        // fail on a null field.
        VipShopRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
        return instance;
    }

    public static VipShopRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new VipShopRepositoryFactory(retrofitProvider);
    }

    /** Proxies {@link VipShopRepositoryImpl#VipShopRepositoryImpl} */
    public static VipShopRepositoryImpl newInstance() {
        return new VipShopRepositoryImpl();
    }
}
