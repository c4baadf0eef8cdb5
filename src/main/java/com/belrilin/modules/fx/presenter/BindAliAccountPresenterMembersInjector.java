/*
 * Fills the package-private interactor field of an existing BindAliAccountPresenter. The instance
 * path takes one use case from the provider per call and delegates to the static injectUseCase,
 * which the factory also calls directly with a value it already holds. The static method does no
 * null check, so passing null leaves the presenter without a use case.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.AliPayUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BindAliAccountPresenterMembersInjector
    implements MembersInjector<BindAliAccountPresenter> {
  private final Provider<AliPayUseCase> interactor;

  public BindAliAccountPresenterMembersInjector(Provider<AliPayUseCase> interactor) {
    this.interactor = interactor;
  }

  public static MembersInjector<BindAliAccountPresenter> create(
      Provider<AliPayUseCase> interactor) {
    return new BindAliAccountPresenterMembersInjector(interactor);
  }

  @Override
  public void injectMembers(BindAliAccountPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(BindAliAccountPresenter instance) {
    injectUseCase(instance, interactor.get());
  }

  public static void injectUseCase(BindAliAccountPresenter instance, AliPayUseCase interactor) {
    instance.interactor=interactor;
  }
}
