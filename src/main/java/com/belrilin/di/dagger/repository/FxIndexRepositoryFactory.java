/*
 * Supplies an FxIndexRepository from an FxIndexRepositoryImpl obtained through the provider,
 * converted by ApiModule.provideFxIndexRepository and then null-checked. The static create() and
 * provide method offer the same path without an instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.fx.remote.FxIndexRepositoryImpl;
import com.belrilin.modules.fx.repository.FxIndexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FxIndexRepositoryFactory implements Factory<FxIndexRepository> {
  private final ApiModule module;

  /**
   * Asked once per get(); the factory itself keeps neither the impl nor the repository it turns
   * into.
   */
  private final Provider<FxIndexRepositoryImpl> fxIndexProvider;

  public FxIndexRepositoryFactory(ApiModule module,
      Provider<FxIndexRepositoryImpl> fxIndexProvider) {
    this.module = module;
    this.fxIndexProvider = fxIndexProvider;
  }

  @Override
  public FxIndexRepository get() {
    return provideFxIndexRepository(module, fxIndexProvider.get());
  }

  public static FxIndexRepositoryFactory create(ApiModule module,
      Provider<FxIndexRepositoryImpl> fxIndexProvider) {
    return new FxIndexRepositoryFactory(module, fxIndexProvider);
  }

  public static FxIndexRepository provideFxIndexRepository(ApiModule module,
      FxIndexRepositoryImpl fxIndex) {
    return Preconditions.checkNotNull(module.provideFxIndexRepository(fxIndex), "Cannot return null from a non-@Nullable @Provides method");
  }
}
