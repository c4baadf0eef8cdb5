/*
 * Fills the model field of a constructed WealCouponPresenter with a WealCouponUseCase, taking a
 * fresh value from the Provider on each injectMembers call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.WealCouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WealCouponPresenterMembersInjector implements MembersInjector<WealCouponPresenter> {
  private final Provider<WealCouponUseCase> provider;

  public WealCouponPresenterMembersInjector(Provider<WealCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(WealCouponPresenter instance) {
    setModel(instance, provider.get());
  }

  public static MembersInjector<WealCouponPresenter> create(Provider<WealCouponUseCase> provider) {
    return new WealCouponPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(WealCouponPresenter instance, WealCouponUseCase model) {
    // This writes directly to the package-private field, and WealCouponPresenterFactory.get reuses
    // it after its own constructor call.
    instance.model = model;
  }
}
