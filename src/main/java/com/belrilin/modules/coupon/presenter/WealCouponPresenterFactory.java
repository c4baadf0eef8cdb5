/*
 * Builds WealCouponPresenter instances for Dagger: get constructs one and sets its model to a
 * WealCouponUseCase from the provider through WealCouponPresenterMembersInjector.setModel,
 * returning a new presenter on each call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.WealCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WealCouponPresenterFactory implements Factory<WealCouponPresenter> {
  private final Provider<WealCouponUseCase> provider;

  public WealCouponPresenterFactory(Provider<WealCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public WealCouponPresenter get() {
    WealCouponPresenter instance = new WealCouponPresenter();
    WealCouponPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static WealCouponPresenterFactory create(Provider<WealCouponUseCase> provider) {
    return new WealCouponPresenterFactory(provider);
  }

  /** Proxies {@link WealCouponPresenter#WealCouponPresenter()}. */
  public static WealCouponPresenter newWealCouponPresenter() {
    // Returns a presenter with a null model, which its load, share, view and cancel methods all
    // call.
    return new WealCouponPresenter();
  }
}
