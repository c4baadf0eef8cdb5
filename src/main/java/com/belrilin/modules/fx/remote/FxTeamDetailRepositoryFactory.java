/*
 * Produces FxTeamDetailRepositoryImpl instances. get() constructs a new one on each call and
 * assigns the provider's Retrofit through FxTeamDetailRepositoryMembersInjector.injectRetrofit
 * before returning it.
 */
package com.belrilin.modules.fx.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FxTeamDetailRepositoryFactory implements Factory<FxTeamDetailRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public FxTeamDetailRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FxTeamDetailRepositoryImpl get() {
    FxTeamDetailRepositoryImpl instance = new FxTeamDetailRepositoryImpl();
    FxTeamDetailRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static FxTeamDetailRepositoryFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FxTeamDetailRepositoryFactory(retrofitProvider);
  }

  /**
   * Returns an uninjected instance, whose fetchTeamList fails on retrofit.create until a Retrofit
   * is assigned.
   */
  public static FxTeamDetailRepositoryImpl newInstance() {
    return new FxTeamDetailRepositoryImpl();
  }
}
