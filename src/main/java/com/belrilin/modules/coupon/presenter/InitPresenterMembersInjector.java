/*
 * Assigns the CouponConfigUseCase field of an InitPresenter. The value is either pulled from the
 * held provider in injectMembers or passed directly to the static injectUseCase, which the factory
 * calls.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPresenterMembersInjector implements MembersInjector<InitPresenter> {
  private final Provider<CouponConfigUseCase> provider;

  public InitPresenterMembersInjector(Provider<CouponConfigUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(InitPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<InitPresenter> create(Provider<CouponConfigUseCase> provider) {
    return new InitPresenterMembersInjector(provider);
  }

  /**
   * A previously set use case is replaced without being unsubscribed.
   */
  public static void injectUseCase(InitPresenter instance,
      CouponConfigUseCase useCase) {
    instance.useCase = useCase;
  }
}
