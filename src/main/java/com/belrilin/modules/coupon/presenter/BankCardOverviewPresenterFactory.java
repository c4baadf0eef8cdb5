/*
 * Builds a BankCardOverviewPresenter for Dagger. get creates the presenter with its empty
 * constructor and then fills its package-private useCase field from the provider, so each get call
 * pulls a new value from that provider.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.BankCardOverviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardOverviewPresenterFactory implements Factory<BankCardOverviewPresenter> {
  private final Provider<BankCardOverviewUseCase> provider;

  public BankCardOverviewPresenterFactory(Provider<BankCardOverviewUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public BankCardOverviewPresenter get() {
    BankCardOverviewPresenter instance = new BankCardOverviewPresenter();
    BankCardOverviewPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static BankCardOverviewPresenterFactory create(
      Provider<BankCardOverviewUseCase> provider) {
    return new BankCardOverviewPresenterFactory(provider);
  }

  /**
   * Returns a presenter whose useCase is still null, so it must be injected before refresh is
   * called.
   */
  public static BankCardOverviewPresenter newInstance() {
    return new BankCardOverviewPresenter();
  }
}
