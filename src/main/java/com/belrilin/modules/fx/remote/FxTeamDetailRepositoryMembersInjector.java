/*
 * Assigns the retrofit field of an FxTeamDetailRepositoryImpl. The value comes from the provider
 * in injectMembers, or from the given argument in injectRetrofit, which
 * FxTeamDetailRepositoryFactory.get() calls for each new instance.
 */
package com.belrilin.modules.fx.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FxTeamDetailRepositoryMembersInjector implements MembersInjector<FxTeamDetailRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public FxTeamDetailRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FxTeamDetailRepositoryImpl> create(
      Provider<Retrofit> retrofitProvider) {
    return new FxTeamDetailRepositoryMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FxTeamDetailRepositoryImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Direct field write that replaces any Retrofit already set.
   */
  public static void injectRetrofit(FxTeamDetailRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
