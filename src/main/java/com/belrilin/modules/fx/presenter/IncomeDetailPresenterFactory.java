/*
 * Creates IncomeDetailPresenter for Dagger: get() calls the package-private constructor, which
 * this class can reach because it shares the package. It then sets useCase from the provider
 * through IncomeDetailPresenterMembersInjector. newPresenter returns a bare presenter whose
 * useCase stays null.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.IncomeDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IncomeDetailPresenterFactory
    implements Factory<IncomeDetailPresenter> {
  private final Provider<IncomeDetailUseCase> useCase;

  public IncomeDetailPresenterFactory(Provider<IncomeDetailUseCase> useCase) {
    this.useCase = useCase;
  }

  @Override
  public IncomeDetailPresenter get() {
    IncomeDetailPresenter instance = new IncomeDetailPresenter();
    IncomeDetailPresenterMembersInjector.injectUseCase(instance, useCase.get());
    return instance;
  }

  public static IncomeDetailPresenterFactory create(Provider<IncomeDetailUseCase> useCase) {
    return new IncomeDetailPresenterFactory(useCase);
  }

  public static IncomeDetailPresenter newPresenter() {
    return new IncomeDetailPresenter();
  }
}
