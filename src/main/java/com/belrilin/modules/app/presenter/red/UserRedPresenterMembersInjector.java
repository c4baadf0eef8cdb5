/*
 * Sets the IndexRedUseCase field on an existing UserRedPresenter. The value comes from its stored
 * Provider through injectMembers, or from the caller through the static injectInteractor used by
 * UserRedPresenterFactory.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRedPresenterMembersInjector
    implements MembersInjector<UserRedPresenter> {
  private final Provider<IndexRedUseCase> interactorProvider;

  public UserRedPresenterMembersInjector(Provider<IndexRedUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<UserRedPresenter> create(
      Provider<IndexRedUseCase> interactorProvider) {
    return new UserRedPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(UserRedPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(UserRedPresenter instance,
      IndexRedUseCase interactor) {
    // Writes the package-private field directly, which ties this class to the presenter's package.
    instance.interactor = interactor;
  }
}
