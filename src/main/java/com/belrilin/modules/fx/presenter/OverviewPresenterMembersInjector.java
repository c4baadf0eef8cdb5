/*
 * Sets the useCase field on an OverviewPresenter that already exists. injectMembers and the
 * instance injectUseCase each take one FxIndexUseCase from the provider per call and hand it to
 * the static injectUseCase. That static method does the single field write that
 * OverviewPresenterFactory also relies on.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OverviewPresenterMembersInjector
    implements MembersInjector<OverviewPresenter> {
  private final Provider<FxIndexUseCase> useCase;

  public OverviewPresenterMembersInjector(Provider<FxIndexUseCase> useCase) {
    this.useCase = useCase;
  }

  public static MembersInjector<OverviewPresenter> create(Provider<FxIndexUseCase> useCase) {
    return new OverviewPresenterMembersInjector(useCase);
  }

  @Override
  public void injectMembers(OverviewPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(OverviewPresenter instance) {
    injectUseCase(instance, useCase.get());
  }

  public static void injectUseCase(OverviewPresenter instance, FxIndexUseCase useCase) {
    instance.useCase=useCase;
  }
}
