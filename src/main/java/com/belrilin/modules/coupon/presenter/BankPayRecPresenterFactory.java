/*
 * Creates BankPayRecPresenter objects for Dagger. get constructs one with the empty constructor
 * and then sets useCase through BankPayRecPresenterMembersInjector, pulling a value from the
 * provider on each call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.BankPayRecListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankPayRecPresenterFactory implements Factory<BankPayRecPresenter> {
  private final Provider<BankPayRecListUseCase> provider;

  public BankPayRecPresenterFactory(Provider<BankPayRecListUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public BankPayRecPresenter get() {
    BankPayRecPresenter instance = new BankPayRecPresenter();
    BankPayRecPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static BankPayRecPresenterFactory create(Provider<BankPayRecListUseCase> provider) {
    return new BankPayRecPresenterFactory(provider);
  }

  /**
   * Constructs without injection, leaving useCase null until injectUseCase is called.
   */
  public static BankPayRecPresenter newInstance() {
    return new BankPayRecPresenter();
  }
}
