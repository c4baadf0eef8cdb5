/*
 * Produces an FxIncomeDetailRepository: get() pulls an FxIncomeDetailRepositoryImpl from the
 * provider, passes it to ApiModule.provideFxIncomeDetailRepository, and returns the result after a
 * null check. create() wraps the constructor, and the static provide method applies the module
 * step to an impl the caller supplies.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.fx.remote.FxIncomeDetailRepositoryImpl;
import com.belrilin.modules.fx.repository.FxIncomeDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FxIncomeDetailRepositoryFactory implements Factory<FxIncomeDetailRepository> {
  private final ApiModule module;

  private final Provider<FxIncomeDetailRepositoryImpl> fxIncomeDetailProvider;

  public FxIncomeDetailRepositoryFactory(ApiModule module,
      Provider<FxIncomeDetailRepositoryImpl> fxIncomeDetailProvider) {
    this.module = module;
    this.fxIncomeDetailProvider = fxIncomeDetailProvider;
  }

  @Override
  public FxIncomeDetailRepository get() {
    return provideFxIncomeDetailRepository(module, fxIncomeDetailProvider.get());
  }

  public static FxIncomeDetailRepositoryFactory create(ApiModule module,
      Provider<FxIncomeDetailRepositoryImpl> fxIncomeDetailProvider) {
    return new FxIncomeDetailRepositoryFactory(module, fxIncomeDetailProvider);
  }

  public static FxIncomeDetailRepository provideFxIncomeDetailRepository(ApiModule module,
      FxIncomeDetailRepositoryImpl fxIncomeDetail) {
    // A null from the module becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(module.provideFxIncomeDetailRepository(fxIncomeDetail), "Cannot return null from a non-@Nullable @Provides method");
  }
}
