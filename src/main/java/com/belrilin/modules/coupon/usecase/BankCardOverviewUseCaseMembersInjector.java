/*
 * Assigns the repository field of a BankCardOverviewUseCase, either from the held provider via
 * injectMembers and injectRepository, or from a given value via the static setRepository that the
 * factory uses.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.BankCardRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardOverviewUseCaseMembersInjector
    implements MembersInjector<BankCardOverviewUseCase> {
  private final Provider<BankCardRepository> repositoryProvider;

  public BankCardOverviewUseCaseMembersInjector(
      Provider<BankCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BankCardOverviewUseCase> create(
      Provider<BankCardRepository> repositoryProvider) {
    return new BankCardOverviewUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BankCardOverviewUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(BankCardOverviewUseCase instance) {
    // The direct field write works because the field is package-private and this class shares its
    // package; each call asks the provider again.
    instance.repository = repositoryProvider.get();
  }

  public static void setRepository(
      BankCardOverviewUseCase instance, BankCardRepository repository) {
    instance.repository = repository;
  }
}
