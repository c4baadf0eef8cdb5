/*
 * Supplies TopCashPresenter to Dagger: get() constructs it and sets useCase from the provider
 * through TopCashPresenterMembersInjector, not through TopCashMembersInjector, which targets a
 * different presenter. newPresenter returns a presenter with useCase unset; release handles that,
 * but the load methods do not.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TopCashPresenterFactory
    implements Factory<TopCashPresenter> {
  private final Provider<FxIndexUseCase> useCase;

  public TopCashPresenterFactory(Provider<FxIndexUseCase> useCase) {
    this.useCase = useCase;
  }

  @Override
  public TopCashPresenter get() {
    TopCashPresenter instance = new TopCashPresenter();
    TopCashPresenterMembersInjector.injectUseCase(instance, useCase.get());
    return instance;
  }

  public static TopCashPresenterFactory create(Provider<FxIndexUseCase> useCase) {
    return new TopCashPresenterFactory(useCase);
  }

  public static TopCashPresenter newPresenter() {
    return new TopCashPresenter();
  }
}
