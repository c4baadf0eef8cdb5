/*
 * Fills the @Inject interactor field of an existing AccountEntryPresenter. It does this either
 * from its stored Provider in injectMembers or from a given value through the static
 * injectInteractor, which AccountEntryPresenterFactory also calls.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.AccountEntryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEntryPresenterMembersInjector
    implements MembersInjector<AccountEntryPresenter> {
  private final Provider<AccountEntryUseCase> interactorProvider;

  public AccountEntryPresenterMembersInjector(Provider<AccountEntryUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AccountEntryPresenter> create(
      Provider<AccountEntryUseCase> interactorProvider) {
    return new AccountEntryPresenterMembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AccountEntryPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(AccountEntryPresenter instance,
      AccountEntryUseCase interactor) {
    // Writes the package-private field directly, which only compiles because this class shares the
    // presenter's package.
    instance.interactor = interactor;
  }
}
