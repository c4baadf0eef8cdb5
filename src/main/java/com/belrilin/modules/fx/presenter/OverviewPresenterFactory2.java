/*
 * Dagger factory for OverviewPresenter2. Each get() passes a use case freshly taken from
 * repositoryProvider to the constructor and returns a new presenter. create is a static shorthand.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fx模块Repository-> Presenter 2 工厂类
 *
 */
public final class OverviewPresenterFactory2 implements Factory<OverviewPresenter2> {

  private final Provider<FxIndexUseCase> repositoryProvider;
  public OverviewPresenterFactory2(Provider<FxIndexUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public OverviewPresenter2 get() {
    return new OverviewPresenter2(repositoryProvider.get());
  }

  public static OverviewPresenterFactory2 create(Provider<FxIndexUseCase> repositoryProvider) {
    return new OverviewPresenterFactory2(repositoryProvider);
  }
}
