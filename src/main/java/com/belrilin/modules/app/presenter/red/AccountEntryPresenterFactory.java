/*
 * Builds AccountEntryPresenter instances for injection. get() creates one with the no-argument
 * constructor and then fills its interactor through AccountEntryPresenterMembersInjector. It asks
 * interactorProvider once per presenter, so every call returns a new, fully injected presenter.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.AccountEntryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountEntryPresenterFactory implements Factory<AccountEntryPresenter> {
  private final Provider<AccountEntryUseCase> interactorProvider;

  public AccountEntryPresenterFactory(Provider<AccountEntryUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AccountEntryPresenter get() {
    AccountEntryPresenter instance = new AccountEntryPresenter();
    AccountEntryPresenterMembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static AccountEntryPresenterFactory create(Provider<AccountEntryUseCase> interactorProvider) {
    return new AccountEntryPresenterFactory(interactorProvider);
  }

  /** This factory creates the instance using the default, no-args constructor. */
  public static AccountEntryPresenter newInstance() {
    // Unlike get(), this leaves the interactor null, so the caller must inject it before any load
    // call.
    return new AccountEntryPresenter();
  }
}
