/*
 * Sets FxIndexRepositoryImpl.retrofit on an existing instance. The value comes from the provider
 * in injectMembers, or from the argument in the static injectRetrofit that
 * FxIndexRepositoryFactory.get() uses.
 */
package com.belrilin.modules.fx.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FxIndexRepositoryMembersInjector implements MembersInjector<FxIndexRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public FxIndexRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FxIndexRepositoryImpl> create(
      Provider<Retrofit> retrofitProvider) {
    return new FxIndexRepositoryMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FxIndexRepositoryImpl instance) {
    // Calls the provider once per injection, so each injected instance gets whatever the provider
    // returns at that moment.
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(FxIndexRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
