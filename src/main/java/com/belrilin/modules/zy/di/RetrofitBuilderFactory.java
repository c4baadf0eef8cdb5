/*
 * Supplies ZyShopListRepositoryImpl objects for Dagger: get() delegates to createInstance(), which
 * constructs one and fills its retrofitBuilder with a fresh provider lookup through
 * RetrofitBuilderMembersInjector.setBuilder.
 */
package com.belrilin.modules.zy.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<ZyShopListRepositoryImpl> {
  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitBuilderFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public ZyShopListRepositoryImpl get() {
    return createInstance();
  }

  public static RetrofitBuilderFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitBuilderFactory(builderProvider);
  }

  // Builds the repository and injects the Retrofit builder from the provider.
  public ZyShopListRepositoryImpl createInstance() {
    ZyShopListRepositoryImpl instance = new ZyShopListRepositoryImpl();
    RetrofitBuilderMembersInjector.setBuilder(instance, builderProvider.get());
    return instance;
  }

  /**
   * Skips injection entirely, so retrofitBuilder keeps its default until setBuilder is called on
   * the returned instance.
   */
  public static ZyShopListRepositoryImpl newInstance() {
    return new ZyShopListRepositoryImpl();
  }
}
