/*
 * Fills the retrofitBuilder field of an already built ZyShopListRepositoryImpl: injectMembers
 * calls injectBuilder, which takes one builder from the provider per call and passes it to the
 * static setBuilder, the same method the factory calls after construction.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitBuilderMembersInjector implements
    MembersInjector<ZyShopListRepositoryImpl> {
  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitBuilderMembersInjector(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static MembersInjector<ZyShopListRepositoryImpl> create(
      Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitBuilderMembersInjector(builderProvider);
  }

  @Override
  public void injectMembers(ZyShopListRepositoryImpl instance) {
    injectBuilder(instance);
  }

  public void injectBuilder(ZyShopListRepositoryImpl instance) {
    setBuilder(instance, builderProvider.get());
  }

  /**
   * Plain field write: any earlier builder is overwritten and a null builder is stored as given.
   */
  public static void setBuilder(ZyShopListRepositoryImpl instance,
      Retrofit.Builder builder) {
    instance.retrofitBuilder = builder;
  }
}
