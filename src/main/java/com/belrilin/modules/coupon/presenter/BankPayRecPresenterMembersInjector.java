/*
 * Fills the useCase field of a BankPayRecPresenter. injectMembers pulls a use case from the
 * provider, and the static injectUseCase, which the factory also calls, takes one directly.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.BankPayRecListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPayRecPresenterMembersInjector implements MembersInjector<BankPayRecPresenter> {
  private final Provider<BankPayRecListUseCase> provider;

  public BankPayRecPresenterMembersInjector(Provider<BankPayRecListUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(BankPayRecPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<BankPayRecPresenter> create(
      Provider<BankPayRecListUseCase> provider) {
    return new BankPayRecPresenterMembersInjector(provider);
  }

  /**
   * This is a plain field assignment that relies on the presenter field being package-private in
   * this same package.
   */
  public static void injectUseCase(BankPayRecPresenter instance,
      BankPayRecListUseCase useCase) {
    instance.useCase = useCase;
  }
}
