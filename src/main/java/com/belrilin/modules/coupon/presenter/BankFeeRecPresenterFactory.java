/*
 * Supplies BankFeeRecPresenter instances for Dagger. get constructs one with the empty constructor
 * and then assigns its useCase through the members injector's static setter, taking a new value
 * from the provider on every get.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.BankFeeRecUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankFeeRecPresenterFactory implements Factory<BankFeeRecPresenter> {
  private final Provider<BankFeeRecUseCase> provider;

  public BankFeeRecPresenterFactory(Provider<BankFeeRecUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public BankFeeRecPresenter get() {
    BankFeeRecPresenter instance = new BankFeeRecPresenter();
    BankFeeRecPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static BankFeeRecPresenterFactory create(Provider<BankFeeRecUseCase> provider) {
    return new BankFeeRecPresenterFactory(provider);
  }

  /**
   * Skips injection, so useCase stays null.
   */
  public static BankFeeRecPresenter newInstance() {
    return new BankFeeRecPresenter();
  }
}
