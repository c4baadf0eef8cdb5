/*
 * Provides OverviewPresenter to Dagger: get() builds the presenter with its no-arg constructor and
 * sets useCase from the provider through OverviewPresenterMembersInjector. newPresenter returns a
 * presenter without that field set, and create wraps a provider in a new factory.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OverviewPresenterFactory
    implements Factory<OverviewPresenter> {
  private final Provider<FxIndexUseCase> useCase;

  public OverviewPresenterFactory(Provider<FxIndexUseCase> useCase) {
    this.useCase = useCase;
  }

  @Override
  public OverviewPresenter get() {
    OverviewPresenter instance = new OverviewPresenter();
    OverviewPresenterMembersInjector.injectUseCase(instance, useCase.get());
    return instance;
  }

  public static OverviewPresenterFactory create(Provider<FxIndexUseCase> useCase) {
    return new OverviewPresenterFactory(useCase);
  }

  public static OverviewPresenter newPresenter() {
    return new OverviewPresenter();
  }
}
