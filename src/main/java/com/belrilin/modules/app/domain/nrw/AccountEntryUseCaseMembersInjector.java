/*
 * Assigns the package-private repository field of an AccountEntryUseCase, either from the held
 * provider in injectMembers or from a caller-supplied value in the static injectRepository that
 * the factory calls.
 */
package com.belrilin.modules.app.domain.nrw;

import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEntryUseCaseMembersInjector implements MembersInjector<AccountEntryUseCase> {
  private final Provider<AccountEntryRepository> repositoryProvider;

  public AccountEntryUseCaseMembersInjector(Provider<AccountEntryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AccountEntryUseCase> create(Provider<AccountEntryRepository> repositoryProvider) {
    return new AccountEntryUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AccountEntryUseCase instance) {
    // Calls the provider on every injection, so no repository is cached here.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(AccountEntryUseCase instance, AccountEntryRepository repository) {
    instance.repository = repository;
  }
}
