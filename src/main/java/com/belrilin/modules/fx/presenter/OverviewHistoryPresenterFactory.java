/*
 * Dagger factory for OverviewHistoryPresenter using constructor injection. Each get() builds a new
 * presenter with a use case taken afresh from repositoryProvider. create only wraps the
 * constructor.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewHistoryPresenterFactory implements Factory<OverviewHistoryPresenter> {

  private final Provider<FxIndexUseCase> repositoryProvider;
  public OverviewHistoryPresenterFactory(Provider<FxIndexUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public OverviewHistoryPresenter get() {
    return new OverviewHistoryPresenter(repositoryProvider.get());
  }

  public static OverviewHistoryPresenterFactory create(Provider<FxIndexUseCase> repositoryProvider) {
    return new OverviewHistoryPresenterFactory(repositoryProvider);
  }
}
