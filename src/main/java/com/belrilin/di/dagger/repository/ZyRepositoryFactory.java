/*
 * Supplies a ZyRepository by resolving a ZyRepositoryImpl from zyProvider and handing it to the
 * module's provideZyRepository. get() and the static provide method take the same path. The two
 * fields are set once in the constructor and never change, so one factory always binds through the
 * same module.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.di.ZyRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps ZyRepositoryImpl to the ZyRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZyRepositoryFactory implements Factory<ZyRepository> {
  private final ApiModule module;

  private final Provider<ZyRepositoryImpl> zyProvider;

  public ZyRepositoryFactory(ApiModule module, Provider<ZyRepositoryImpl> zyProvider) {
    this.module = module;
    this.zyProvider = zyProvider;
  }

  @Override
  public ZyRepository get() {
    // A new provider lookup on each call; the result is not kept.
    return provideZyRepository(module, zyProvider.get());
  }

  public static ZyRepositoryFactory create(ApiModule module, Provider<ZyRepositoryImpl> zyProvider) {
    return new ZyRepositoryFactory(module, zyProvider);
  }

  public static ZyRepository provideZyRepository(ApiModule module, ZyRepositoryImpl zy) {
    // The module's return value passes through unchanged unless it is null.
    return Preconditions.checkNotNull(module.provideZyRepository(zy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
