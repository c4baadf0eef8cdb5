/*
 * Builds AppRepositoryImpl instances for Dagger from a Retrofit provider. get() and create() both
 * run constructor injection and then field injection through AppRepositoryMembersInjector. The
 * static helpers build either a factory or a bare instance.
 */
package com.belrilin.modules.app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppRepositoryFactory implements Factory<AppRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public AppRepositoryImpl get() {
        return create();
    }

    public AppRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public AppRepositoryImpl create() {
        AppRepositoryImpl instance = new AppRepositoryImpl(retrofitProvider.get());
        // A second get() call fills the same field the constructor already set, so the instance
        // keeps this later value.
        AppRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
        return instance;
    }

    public static AppRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new AppRepositoryFactory(retrofitProvider);
    }

    /** Proxies {@link AppRepositoryImpl#AppRepositoryImpl} */
    public static AppRepositoryImpl newInstance(Retrofit retrofit) {
        return new AppRepositoryImpl(retrofit);
    }
}
