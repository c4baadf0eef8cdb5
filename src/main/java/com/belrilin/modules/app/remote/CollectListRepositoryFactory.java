/*
 * Creates CollectListRepositoryImpl for Dagger through its no-argument constructor followed by
 * field injection of Retrofit. get() and create() build a fresh instance on each call.
 */
package com.belrilin.modules.app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CollectListRepositoryFactory implements Factory<CollectListRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public CollectListRepositoryImpl get() {
        return create();
    }

    public CollectListRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public CollectListRepositoryImpl create() {
        CollectListRepositoryImpl instance = new CollectListRepositoryImpl();
        // Must follow construction, because the object has no Retrofit until this assignment and
        // fetchCollectList dereferences it.
        CollectListRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
        return instance;
    }

    public static CollectListRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new CollectListRepositoryFactory(retrofitProvider);
    }

    /** Proxies {@link CollectListRepositoryImpl#CollectListRepositoryImpl} */
    public static CollectListRepositoryImpl newInstance() {
        // Unlike create(), this skips field injection and returns an instance whose retrofit is
        // still null.
        return new CollectListRepositoryImpl();
    }
}
