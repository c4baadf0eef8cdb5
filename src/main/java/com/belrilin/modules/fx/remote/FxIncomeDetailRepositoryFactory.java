/*
 * Creates a new FxIncomeDetailRepositoryImpl on every get() call and fills its retrofit field from
 * the provider through FxIncomeDetailRepositoryMembersInjector.injectRetrofit.
 */
package com.belrilin.modules.fx.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FxIncomeDetailRepositoryFactory implements Factory<FxIncomeDetailRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public FxIncomeDetailRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FxIncomeDetailRepositoryImpl get() {
    FxIncomeDetailRepositoryImpl instance = new FxIncomeDetailRepositoryImpl();
    FxIncomeDetailRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static FxIncomeDetailRepositoryFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FxIncomeDetailRepositoryFactory(retrofitProvider);
  }

  /**
   * Calls the package-private constructor without injecting anything, so retrofit stays null until
   * injectRetrofit runs.
   */
  public static FxIncomeDetailRepositoryImpl newInstance() {
    return new FxIncomeDetailRepositoryImpl();
  }
}
