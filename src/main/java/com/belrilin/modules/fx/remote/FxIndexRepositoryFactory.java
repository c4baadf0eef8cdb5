/*
 * Supplies FxIndexRepositoryImpl instances: get() builds a new one per call and injects the
 * provider's Retrofit before returning it.
 */
package com.belrilin.modules.fx.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FxIndexRepositoryFactory implements Factory<FxIndexRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public FxIndexRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FxIndexRepositoryImpl get() {
    FxIndexRepositoryImpl instance = new FxIndexRepositoryImpl();
    FxIndexRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static FxIndexRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
    return new FxIndexRepositoryFactory(retrofitProvider);
  }

  /**
   * Unlike get(), this returns an instance with a null retrofit field. Any fetch on it fails in
   * createService() until injectRetrofit sets one.
   */
  public static FxIndexRepositoryImpl newInstance() {
    return new FxIndexRepositoryImpl();
  }
}
