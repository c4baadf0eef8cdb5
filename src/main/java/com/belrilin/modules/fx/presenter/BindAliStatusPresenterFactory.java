/*
 * Supplies BindAliStatusPresenter to Dagger: get() constructs the presenter and sets its useCase
 * field through BindAliStatusPresenterMembersInjector, with a value taken from the provider at
 * that moment. create wraps a provider in a new factory, and newPresenter returns a presenter
 * whose useCase stays null until it is injected.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.AliPayBindInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BindAliStatusPresenterFactory
    implements Factory<BindAliStatusPresenter> {
  private final Provider<AliPayBindInfoUseCase> useCase;

  public BindAliStatusPresenterFactory(Provider<AliPayBindInfoUseCase> useCase) {
    this.useCase = useCase;
  }

  @Override
  public BindAliStatusPresenter get() {
    BindAliStatusPresenter instance = new BindAliStatusPresenter();
    BindAliStatusPresenterMembersInjector.injectUseCase(instance, useCase.get());
    return instance;
  }

  public static BindAliStatusPresenterFactory create(Provider<AliPayBindInfoUseCase> useCase) {
    return new BindAliStatusPresenterFactory(useCase);
  }

  public static BindAliStatusPresenter newPresenter() {
    return new BindAliStatusPresenter();
  }
}
