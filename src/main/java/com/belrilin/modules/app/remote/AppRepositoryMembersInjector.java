/*
 * Assigns the retrofit field of an existing AppRepositoryImpl. injectMembers delegates to
 * injectFields, which takes one Retrofit from the provider and passes it to the static
 * injectRetrofit.
 */
package com.belrilin.modules.app.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppRepositoryMembersInjector implements MembersInjector<AppRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public AppRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<AppRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
        return new AppRepositoryMembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(AppRepositoryImpl instance) {
        injectFields(instance);
    }

    public void injectFields(AppRepositoryImpl instance) {
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * Static so the factory can reuse it without an injector instance; it overwrites any earlier
     * value.
     */
    public static void injectRetrofit(AppRepositoryImpl instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
