/*
 * Sets the useCase field of a TopCashPresenter. injectMembers and the instance injectUseCase each
 * take one FxIndexUseCase from the provider per call and hand it to the static injectUseCase.
 * TopCashPresenterFactory performs that same field write when it builds a presenter.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TopCashPresenterMembersInjector
    implements MembersInjector<TopCashPresenter> {
  private final Provider<FxIndexUseCase> useCase;

  public TopCashPresenterMembersInjector(Provider<FxIndexUseCase> useCase) {
    this.useCase = useCase;
  }

  public static MembersInjector<TopCashPresenter> create(Provider<FxIndexUseCase> useCase) {
    return new TopCashPresenterMembersInjector(useCase);
  }

  @Override
  public void injectMembers(TopCashPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(TopCashPresenter instance) {
    injectUseCase(instance, useCase.get());
  }

  public static void injectUseCase(TopCashPresenter instance, FxIndexUseCase useCase) {
    instance.useCase=useCase;
  }
}
