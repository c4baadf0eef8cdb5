/*
 * Dagger factory for SuperHotRepositoryImpl that works like the search repository factory: it
 * constructs the object, then sets retrofit through the members injector's static helper.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SuperHotRepositoryImplFactory implements Factory<SuperHotRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public SuperHotRepositoryImplFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SuperHotRepositoryImpl get() {
        // Injection must follow construction because the field can only be set on an existing
        // object; each get() returns a fresh instance.
        SuperHotRepositoryImpl instance = new SuperHotRepositoryImpl();
        SuperHotRepositoryImpl_MembersInjector.injectRetrofitField(instance, retrofitProvider.get());
        return instance;
    }

    public static SuperHotRepositoryImplFactory create(Provider<Retrofit> retrofitProvider) {
        return new SuperHotRepositoryImplFactory(retrofitProvider);
    }

    /** Proxies {@link SuperHotRepositoryImpl#SuperHotRepositoryImpl()}. */
    public static SuperHotRepositoryImpl newInstance() {
        // Skips injection, so the returned object's retrofit stays null.
        return new SuperHotRepositoryImpl();
    }
}
