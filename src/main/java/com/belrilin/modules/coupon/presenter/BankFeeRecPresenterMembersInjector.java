/*
 * Assigns the useCase field of a BankFeeRecPresenter. The value comes either from the held
 * provider through injectMembers or from an explicit argument through the static injectUseCase,
 * which the factory uses.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.BankFeeRecUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFeeRecPresenterMembersInjector implements MembersInjector<BankFeeRecPresenter> {
  private final Provider<BankFeeRecUseCase> provider;

  public BankFeeRecPresenterMembersInjector(Provider<BankFeeRecUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(BankFeeRecPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<BankFeeRecPresenter> create(Provider<BankFeeRecUseCase> provider) {
    return new BankFeeRecPresenterMembersInjector(provider);
  }

  /**
   * Overwrites any use case already set without unsubscribing it.
   */
  public static void injectUseCase(BankFeeRecPresenter instance, BankFeeRecUseCase useCase) {
    instance.useCase = useCase;
  }
}
