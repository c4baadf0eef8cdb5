/*
 * Supplies a ZyIndexRepository: each get() pulls a ZyIndexRepositoryImpl from indexProvider and
 * lets the module turn it into the interface type. The static provideZyIndexRepository holds the
 * whole binding, and get() is only that call with the provider's current value. The factory holds
 * no state beyond the module and the provider, both fixed at construction.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.di.ZyIndexRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyIndexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps ZyIndexRepositoryImpl to the ZyIndexRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZyIndexRepositoryFactory implements Factory<ZyIndexRepository> {
  private final ApiModule module;

  private final Provider<ZyIndexRepositoryImpl> indexProvider;

  public ZyIndexRepositoryFactory(ApiModule module, Provider<ZyIndexRepositoryImpl> indexProvider) {
    this.module = module;
    this.indexProvider = indexProvider;
  }

  @Override
  public ZyIndexRepository get() {
    // Order matters only for errors: a failing provider throws before the module is touched.
    return provideZyIndexRepository(module, indexProvider.get());
  }

  public static ZyIndexRepositoryFactory create(ApiModule module, Provider<ZyIndexRepositoryImpl> indexProvider) {
    return new ZyIndexRepositoryFactory(module, indexProvider);
  }

  public static ZyIndexRepository provideZyIndexRepository(ApiModule module, ZyIndexRepositoryImpl index) {
    // The module is called with whatever the provider gave, including null; only the module's
    // result is checked.
    return Preconditions.checkNotNull(module.provideZyIndexRepository(index), "Cannot return null from a non-@Nullable @Provides method");
  }
}
