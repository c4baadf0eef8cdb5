/*
 * Sets the retrofit field of an existing AliPayRepositoryImpl in one of two ways. injectMembers
 * takes the value from the provider, while the static injectRetrofit takes it as an argument;
 * AliPayRepositoryFactory.get() also calls injectRetrofit.
 */
package com.belrilin.modules.fx.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AliPayRepositoryMembersInjector implements MembersInjector<AliPayRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public AliPayRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AliPayRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
    return new AliPayRepositoryMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(AliPayRepositoryImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because both classes share a package.
   */
  public static void injectRetrofit(AliPayRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
