/*
 * Writes a Retrofit into the public retrofit field of a RedRepositoryImpl after it is built. Each
 * injectMembers call asks the provider again, so whether instances share one Retrofit depends on
 * the provider's scope. injectRetrofit is static, so other code can inject without holding an
 * injector.
 */
package com.belrilin.modules.app.impl.nrw;

import com.belrilin.modules.app.data.nrw.RedRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedRepositoryImplMembersInjector implements MembersInjector<RedRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public RedRepositoryImplMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<RedRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
    return new RedRepositoryImplMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(RedRepositoryImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(RedRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
