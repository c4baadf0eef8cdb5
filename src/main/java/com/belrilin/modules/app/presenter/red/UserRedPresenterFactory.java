/*
 * Creates UserRedPresenter instances. get() calls the no-argument constructor and then sets the
 * interactor from the IndexRedUseCase provider through UserRedPresenterMembersInjector.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRedPresenterFactory implements Factory<UserRedPresenter> {
  private final Provider<IndexRedUseCase> interactorProvider;

  public UserRedPresenterFactory(Provider<IndexRedUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserRedPresenter get() {
    UserRedPresenter instance = new UserRedPresenter();
    UserRedPresenterMembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static UserRedPresenterFactory create(Provider<IndexRedUseCase> interactorProvider) {
    return new UserRedPresenterFactory(interactorProvider);
  }

  /** This factory creates the instance using the default, no-args constructor. */
  public static UserRedPresenter newInstance() {
    // Returns a presenter whose interactor is still null, so loadUserRed and receiveUserRed fail
    // until it is injected.
    return new UserRedPresenter();
  }
}
