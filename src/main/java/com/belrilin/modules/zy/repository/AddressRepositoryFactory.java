/*
 * Dagger factory that builds an AddressRepositoryImpl with its no-argument constructor, then fills
 * its Retrofit.Builder field through AddressRepositoryMembersInjector's static setter. The builder
 * comes from the Provider given at construction, and get asks that Provider again on each call.
 * newInstance skips the setter, so its result holds a null builder until something injects it.
 */
package com.belrilin.modules.zy.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressRepositoryFactory implements Factory<AddressRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AddressRepositoryFactory(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    AddressRepositoryImpl instance = new AddressRepositoryImpl();
    AddressRepositoryMembersInjector.setRetrofitBuilder(instance, retrofitBuilderProvider.get());
    return instance;
  }

  public static AddressRepositoryFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AddressRepositoryFactory(retrofitBuilderProvider);
  }

  /** Proxies {@link AddressRepositoryImpl#AddressRepositoryImpl()}. */
  public static AddressRepositoryImpl newInstance() {
    return new AddressRepositoryImpl();
  }
}
