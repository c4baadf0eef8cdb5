/*
 * Supplies CertificateDetailRepositoryImpl to Dagger. create() calls the no-argument constructor
 * and then sets the retrofit field through the members injector, and get() returns create().
 */
package com.belrilin.modules.app.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CertificateDetailRepositoryFactory implements Factory<CertificateDetailRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public CertificateDetailRepositoryImpl get() {
        return create();
    }

    public CertificateDetailRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public CertificateDetailRepositoryImpl create() {
        CertificateDetailRepositoryImpl instance = new CertificateDetailRepositoryImpl();
        // This step is required because the constructor takes no Retrofit; skipping it leaves the
        // field null, and the repository fails on its first call.
        CertificateDetailRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
        return instance;
    }

    public static CertificateDetailRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new CertificateDetailRepositoryFactory(retrofitProvider);
    }

    /** Proxies {@link CertificateDetailRepositoryImpl#CertificateDetailRepositoryImpl} */
    public static CertificateDetailRepositoryImpl newInstance() {
        // The returned instance has no Retrofit yet and needs field injection before use.
        return new CertificateDetailRepositoryImpl();
    }
}
