/*
 * Writes the bankPayRecRepository field of a BankPayRecListUseCase, taking the value either from
 * the stored provider (injectMembers, injectRepository) or from the argument of the static
 * setRepository called by the factory.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPayRecListUseCaseMembersInjector
    implements MembersInjector<BankPayRecListUseCase> {
  private final Provider<BankCardRepositoryImpl> bankPayRecRepositoryProvider;

  public BankPayRecListUseCaseMembersInjector(
      Provider<BankCardRepositoryImpl> bankPayRecRepositoryProvider) {
    this.bankPayRecRepositoryProvider = bankPayRecRepositoryProvider;
  }

  public static MembersInjector<BankPayRecListUseCase> create(
      Provider<BankCardRepositoryImpl> bankPayRecRepositoryProvider) {
    return new BankPayRecListUseCaseMembersInjector(bankPayRecRepositoryProvider);
  }

  @Override
  public void injectMembers(BankPayRecListUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(BankPayRecListUseCase instance) {
    // Each call asks the provider afresh; the write works because the field is package-private and
    // this class is in the same package.
    instance.bankPayRecRepository = bankPayRecRepositoryProvider.get();
  }

  public static void setRepository(
      BankPayRecListUseCase instance, BankCardRepositoryImpl repository) {
    instance.bankPayRecRepository = repository;
  }
}
