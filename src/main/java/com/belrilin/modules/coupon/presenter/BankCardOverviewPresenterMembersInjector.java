/*
 * Sets the useCase field of an existing BankCardOverviewPresenter. injectMembers draws the value
 * from the stored provider, while the static injectUseCase takes a ready use case and is what the
 * factory calls after construction.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.BankCardOverviewUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardOverviewPresenterMembersInjector implements MembersInjector<BankCardOverviewPresenter> {
  private final Provider<BankCardOverviewUseCase> provider;

  public BankCardOverviewPresenterMembersInjector(
      Provider<BankCardOverviewUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(BankCardOverviewPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<BankCardOverviewPresenter> create(
      Provider<BankCardOverviewUseCase> provider) {
    return new BankCardOverviewPresenterMembersInjector(provider);
  }

  public static void injectUseCase(BankCardOverviewPresenter instance,
      BankCardOverviewUseCase useCase) {
    // This direct field write works only because this class is in the presenter's package and the
    // field is package-private.
    instance.useCase = useCase;
  }
}
