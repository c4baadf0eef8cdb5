/*
 * Injects the Retrofit field into an already built FxIncomeDetailRepositoryImpl. injectMembers
 * takes the value from the provider on each call, while injectRetrofit takes it as an argument.
 */
package com.belrilin.modules.fx.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FxIncomeDetailRepositoryMembersInjector implements MembersInjector<FxIncomeDetailRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public FxIncomeDetailRepositoryMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<FxIncomeDetailRepositoryImpl> create(
      Provider<Retrofit> retrofitProvider) {
    return new FxIncomeDetailRepositoryMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(FxIncomeDetailRepositoryImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Overwrites any earlier value, so calling it twice leaves the second Retrofit in place.
   */
  public static void injectRetrofit(FxIncomeDetailRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
