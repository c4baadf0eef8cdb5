/*
 * Writes an IncomeDetailUseCase into the package-private useCase field of an
 * IncomeDetailPresenter. The instance methods take one value from the provider per call and pass
 * it to the static injectUseCase, the same method IncomeDetailPresenterFactory uses. A presenter
 * built by the factory and one injected afterwards therefore end up wired the same way.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.IncomeDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IncomeDetailPresenterMembersInjector
    implements MembersInjector<IncomeDetailPresenter> {
  private final Provider<IncomeDetailUseCase> useCase;

  public IncomeDetailPresenterMembersInjector(Provider<IncomeDetailUseCase> useCase) {
    this.useCase = useCase;
  }

  public static MembersInjector<IncomeDetailPresenter> create(
      Provider<IncomeDetailUseCase> useCase) {
    return new IncomeDetailPresenterMembersInjector(useCase);
  }

  @Override
  public void injectMembers(IncomeDetailPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(IncomeDetailPresenter instance) {
    injectUseCase(instance, useCase.get());
  }

  public static void injectUseCase(IncomeDetailPresenter instance, IncomeDetailUseCase useCase) {
    instance.useCase=useCase;
  }
}
