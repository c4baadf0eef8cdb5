/*
 * get() creates a new AliPayRepositoryImpl on each call and sets its retrofit field from the
 * provider before returning it.
 */
package com.belrilin.modules.fx.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AliPayRepositoryFactory implements Factory<AliPayRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public AliPayRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AliPayRepositoryImpl get() {
    AliPayRepositoryImpl instance = new AliPayRepositoryImpl();
    AliPayRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AliPayRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
    return new AliPayRepositoryFactory(retrofitProvider);
  }

  /**
   * The returned object has no Retrofit yet. injectRetrofit must run before any fetch method,
   * because each one calls retrofit.create.
   */
  public static AliPayRepositoryImpl newInstance() {
    return new AliPayRepositoryImpl();
  }
}
