/*
 * Injects the package-private retrofit field of CollectListRepositoryImpl. injectMembers and
 * injectFields both end in the static injectRetrofit, which the factory also calls directly.
 */
package com.belrilin.modules.app.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CollectListRepositoryMembersInjector implements MembersInjector<CollectListRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public CollectListRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<CollectListRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
        return new CollectListRepositoryMembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(CollectListRepositoryImpl instance) {
        // Delegates so that Dagger's entry point and the public injectFields share one path.
        injectFields(instance);
    }

    public void injectFields(CollectListRepositoryImpl instance) {
        injectRetrofit(instance, retrofitProvider.get());
    }

    /**
     * Plain assignment with no null check.
     */
    public static void injectRetrofit(CollectListRepositoryImpl instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
