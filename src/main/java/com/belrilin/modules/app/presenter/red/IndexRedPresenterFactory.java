/*
 * Supplies IndexRedPresenter instances. get() constructs one with the no-argument constructor,
 * then sets its interactor through IndexRedPresenterMembersInjector, asking the provider once per
 * presenter.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexRedPresenterFactory implements Factory<IndexRedPresenter> {
  private final Provider<IndexRedUseCase> interactorProvider;

  public IndexRedPresenterFactory(Provider<IndexRedUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IndexRedPresenter get() {
    IndexRedPresenter instance = new IndexRedPresenter();
    IndexRedPresenterMembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static IndexRedPresenterFactory create(Provider<IndexRedUseCase> interactorProvider) {
    return new IndexRedPresenterFactory(interactorProvider);
  }

  /** This factory creates the instance using the default, no-args constructor. */
  public static IndexRedPresenter newInstance() {
    // The presenter returned here has a null interactor. The load methods would fail until it is
    // injected, while unsubscribe checks for null.
    return new IndexRedPresenter();
  }
}
