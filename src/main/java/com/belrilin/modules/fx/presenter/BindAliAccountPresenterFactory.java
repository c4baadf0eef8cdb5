/*
 * Builds BindAliAccountPresenter instances for Dagger: get() runs the no-arg constructor and then
 * sets the interactor field through the members injector, using a use case taken from the provider
 * on each call. newPresenter skips that step and returns a presenter whose interactor is still
 * null.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.AliPayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BindAliAccountPresenterFactory
    implements Factory<BindAliAccountPresenter> {
  private final Provider<AliPayUseCase> interactor;

  public BindAliAccountPresenterFactory(Provider<AliPayUseCase> interactor) {
    this.interactor = interactor;
  }

  @Override
  public BindAliAccountPresenter get() {
    BindAliAccountPresenter instance = new BindAliAccountPresenter();
    BindAliAccountPresenterMembersInjector.injectUseCase(instance, interactor.get());
    return instance;
  }

  public static BindAliAccountPresenterFactory create(Provider<AliPayUseCase> interactor) {
    return new BindAliAccountPresenterFactory(interactor);
  }

  public static BindAliAccountPresenter newPresenter() {
    return new BindAliAccountPresenter();
  }
}
