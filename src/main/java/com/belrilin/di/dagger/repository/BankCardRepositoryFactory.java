/*
 * Supplies a BankCardRepository: get() obtains a BankCardRepositoryImpl from the provider and
 * returns what ApiModule.provideBankCardRepository makes of it, after a null check.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;
import com.belrilin.modules.coupon.repository.BankCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardRepositoryFactory implements Factory<BankCardRepository> {
  private final ApiModule module;

  /**
   * Consulted on every get(); the provider, not this factory, decides whether it yields a new impl
   * or a shared one.
   */
  private final Provider<BankCardRepositoryImpl> bankCardProvider;

  public BankCardRepositoryFactory(ApiModule module,
      Provider<BankCardRepositoryImpl> bankCardProvider) {
    this.module = module;
    this.bankCardProvider = bankCardProvider;
  }

  @Override
  public BankCardRepository get() {
    return provideBankCardRepository(module, bankCardProvider.get());
  }

  public static BankCardRepositoryFactory create(ApiModule module,
      Provider<BankCardRepositoryImpl> bankCardProvider) {
    return new BankCardRepositoryFactory(module, bankCardProvider);
  }

  public static BankCardRepository provideBankCardRepository(ApiModule module,
      BankCardRepositoryImpl bankCard) {
    return Preconditions.checkNotNull(module.provideBankCardRepository(bankCard), "Cannot return null from a non-@Nullable @Provides method");
  }
}
