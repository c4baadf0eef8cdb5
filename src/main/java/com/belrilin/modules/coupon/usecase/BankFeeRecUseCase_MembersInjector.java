/*
 * Sets the package-private repository field of BankFeeRecUseCase. injectMembers and the
 * one-argument injectRepository fetch a fresh value from the provider and pass it to the static
 * overload, which does the single assignment. The factory calls that static form directly with its
 * own repository.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFeeRecUseCase_MembersInjector implements MembersInjector<BankFeeRecUseCase> {
  private final Provider<BankCardRepositoryImpl> repositoryProvider;

  public BankFeeRecUseCase_MembersInjector(Provider<BankCardRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BankFeeRecUseCase> create(Provider<BankCardRepositoryImpl> repositoryProvider) {
    return new BankFeeRecUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BankFeeRecUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(BankFeeRecUseCase bankFeeRecUseCase) {
    injectRepository(bankFeeRecUseCase, repositoryProvider.get());
  }

  public static void injectRepository(BankFeeRecUseCase bankFeeRecUseCase,
      BankCardRepositoryImpl repository) {
    bankFeeRecUseCase.bankFeeRepository = repository;
  }
}
