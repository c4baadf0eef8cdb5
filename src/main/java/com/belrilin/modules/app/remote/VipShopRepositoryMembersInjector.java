/*
 * Injects Retrofit into VipShopRepositoryImpl. Dagger calls injectMembers, which goes through
 * injectFields to the static injectRetrofit, the same method the factory calls after construction.
 */
package com.belrilin.modules.app.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VipShopRepositoryMembersInjector implements MembersInjector<VipShopRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public VipShopRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<VipShopRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
        return new VipShopRepositoryMembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(VipShopRepositoryImpl instance) {
        injectFields(instance);
    }

    public void injectFields(VipShopRepositoryImpl instance) {
        // Reads the provider on each injection, so a second injection replaces the field with
        // whatever the provider returns at that point.
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectRetrofit(VipShopRepositoryImpl instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
