/*
 * Sets the retrofit field of a CertificateDetailRepositoryImpl. The class's constructor takes no
 * Retrofit, so this field injection is what gives it one. injectMembers goes through injectFields,
 * which pulls one value from the provider.
 */
package com.belrilin.modules.app.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CertificateDetailRepositoryMembersInjector implements MembersInjector<CertificateDetailRepositoryImpl> {
    private final Provider<Retrofit> retrofitProvider;

    public CertificateDetailRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<CertificateDetailRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
        return new CertificateDetailRepositoryMembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(CertificateDetailRepositoryImpl instance) {
        injectFields(instance);
    }

    public void injectFields(CertificateDetailRepositoryImpl instance) {
        // Each call asks the provider again, so repeated injection may assign a different instance
        // if the provider hands out new ones.
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectRetrofit(CertificateDetailRepositoryImpl instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
