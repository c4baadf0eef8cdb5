/*
 * Builds ready-to-use CloudRepositoryImpl instances for Dagger. get() creates a fresh repository
 * through the no-arg constructor, then fills its Retrofit builder and app fields through
 * CloudRepositoryMembersInjector. Both providers are kept from construction and asked again on
 * each get() call, so every call yields a new repository.
 */
package com.belrilin.modules.cloud.di;

import com.lorridor.XsjApp;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CloudRepositoryFactory implements Factory<CloudRepositoryImpl> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<XsjApp> appProvider;

  public CloudRepositoryFactory(
      Provider<Retrofit.Builder> builderProvider, Provider<XsjApp> appProvider) {
    this.builderProvider = builderProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CloudRepositoryImpl get() {
    // Construction must come first because the injector writes straight into the fields of an
    // existing instance.
    CloudRepositoryImpl instance = newRepository();
    CloudRepositoryMembersInjector.injectBuilder(instance, builderProvider.get());
    CloudRepositoryMembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static CloudRepositoryFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<XsjApp> appProvider) {
    return new CloudRepositoryFactory(builderProvider, appProvider);
  }

  /** Proxies {@link CloudRepositoryImpl#CloudRepositoryImpl()}. */
  public static CloudRepositoryImpl newRepository() {
    return new CloudRepositoryImpl();
  }
}
