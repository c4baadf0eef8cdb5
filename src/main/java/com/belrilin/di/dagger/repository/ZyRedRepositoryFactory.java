/*
 * Supplies a ZyRedRepository by passing the provider's ZyRedRepositoryImpl through the module's
 * provideZyRedRepository. get() is a thin wrapper over the static provide method, and create only
 * calls the constructor. Nothing is cached, so object identity across calls depends on redProvider
 * and the module alone.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.di.ZyRedRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyRedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps ZyRedRepositoryImpl to the ZyRedRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZyRedRepositoryFactory implements Factory<ZyRedRepository> {
  private final ApiModule module;

  private final Provider<ZyRedRepositoryImpl> redProvider;

  public ZyRedRepositoryFactory(ApiModule module, Provider<ZyRedRepositoryImpl> redProvider) {
    this.module = module;
    this.redProvider = redProvider;
  }

  @Override
  public ZyRedRepository get() {
    // The provider is read on every call rather than at construction, so a scoped provider can
    // still hand back one shared instance.
    return provideZyRedRepository(module, redProvider.get());
  }

  public static ZyRedRepositoryFactory create(ApiModule module, Provider<ZyRedRepositoryImpl> redProvider) {
    return new ZyRedRepositoryFactory(module, redProvider);
  }

  public static ZyRedRepository provideZyRedRepository(ApiModule module, ZyRedRepositoryImpl red) {
    // Only a null result is rejected; the implementation argument is not checked here.
    return Preconditions.checkNotNull(module.provideZyRedRepository(red), "Cannot return null from a non-@Nullable @Provides method");
  }
}
