/*
 * Supplies an AccountEntryRepository on demand. get() pulls an AccountEntryRepositoryImpl from the
 * injected provider and hands it to ApiModule.provideAccountEntryRepository, and the result is
 * returned after a null check. The static create() and provideAccountEntryRepository() let callers
 * build the factory, or run the same conversion, without an instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.app.data.nrw.AccountEntryRepositoryImpl;
import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountEntryRepositoryFactory implements Factory<AccountEntryRepository> {
  private final ApiModule module;

  private final Provider<AccountEntryRepositoryImpl> accountEntryProvider;

  public AccountEntryRepositoryFactory(ApiModule module,
      Provider<AccountEntryRepositoryImpl> accountEntryProvider) {
    this.module = module;
    this.accountEntryProvider = accountEntryProvider;
  }

  @Override
  public AccountEntryRepository get() {
    // Nothing is cached here, so each call asks the provider again and re-invokes the module
    // method; any reuse depends on the provider's own scoping.
    return provideAccountEntryRepository(module, accountEntryProvider.get());
  }

  public static AccountEntryRepositoryFactory create(ApiModule module,
      Provider<AccountEntryRepositoryImpl> accountEntryProvider) {
    return new AccountEntryRepositoryFactory(module, accountEntryProvider);
  }

  public static AccountEntryRepository provideAccountEntryRepository(ApiModule module,
      AccountEntryRepositoryImpl accountEntry) {
    return Preconditions.checkNotNull(module.provideAccountEntryRepository(accountEntry), "Cannot return null from a non-@Nullable @Provides method");
  }
}
