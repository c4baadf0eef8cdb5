/*
 * Writes a CouponUseCase into a BaoKuanPresenter's useCase field. The value is taken from the
 * stored provider in injectMembers or passed in directly through the static injectUseCase, which
 * the factory uses.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaoKuanPresenterMembersInjector implements MembersInjector<BaoKuanPresenter> {
  private final Provider<CouponUseCase> provider;

  public BaoKuanPresenterMembersInjector(Provider<CouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(BaoKuanPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<BaoKuanPresenter> create(
      Provider<CouponUseCase> provider) {
    return new BaoKuanPresenterMembersInjector(provider);
  }

  /**
   * Replaces any earlier use case without unsubscribing it.
   */
  public static void injectUseCase(BaoKuanPresenter instance, CouponUseCase useCase) {
    instance.useCase = useCase;
  }
}
