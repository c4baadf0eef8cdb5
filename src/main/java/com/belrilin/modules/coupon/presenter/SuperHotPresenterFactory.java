/*
 * Builds SuperHotPresenter instances for Dagger: get constructs a new one and sets its model to a
 * CouponItemUseCase from the provider through SuperHotPresenterMembersInjector.setModel, so each
 * call returns a separately injected presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperHotPresenterFactory implements Factory<SuperHotPresenter> {
  private final Provider<CouponItemUseCase> provider;

  public SuperHotPresenterFactory(Provider<CouponItemUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SuperHotPresenter get() {
    SuperHotPresenter instance = new SuperHotPresenter();
    SuperHotPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static SuperHotPresenterFactory create(Provider<CouponItemUseCase> provider) {
    return new SuperHotPresenterFactory(provider);
  }

  /** Proxies {@link SuperHotPresenter#SuperHotPresenter()}. */
  public static SuperHotPresenter newSuperHotPresenter() {
    // The presenter made here is not injected, and its model stays null until set.
    return new SuperHotPresenter();
  }
}
