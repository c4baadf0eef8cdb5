/*
 * Injects IndexRedUseCase into an IndexRedPresenter that already exists. It takes the value from
 * its stored Provider in injectMembers, or from the caller through the static injectInteractor,
 * which IndexRedPresenterFactory reuses.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexRedPresenterMembersInjector
    implements MembersInjector<IndexRedPresenter> {
  private final Provider<IndexRedUseCase> interactorProvider;

  public IndexRedPresenterMembersInjector(Provider<IndexRedUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<IndexRedPresenter> create(
      Provider<IndexRedUseCase> interactorProvider) {
    return new IndexRedPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(IndexRedPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(IndexRedPresenter instance,
      IndexRedUseCase interactor) {
    // Assigns the package-private field directly, so this class has to stay in the presenter's
    // package.
    instance.interactor = interactor;
  }
}
