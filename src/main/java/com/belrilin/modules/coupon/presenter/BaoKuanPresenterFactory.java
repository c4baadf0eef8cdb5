/*
 * Builds BaoKuanPresenter instances for Dagger. get constructs one through the empty constructor
 * and then sets useCase with BaoKuanPresenterMembersInjector.injectUseCase, using a value the
 * provider returns on each get.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaoKuanPresenterFactory implements Factory<BaoKuanPresenter> {
  private final Provider<CouponUseCase> provider;

  public BaoKuanPresenterFactory(Provider<CouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public BaoKuanPresenter get() {
    BaoKuanPresenter instance = new BaoKuanPresenter();
    BaoKuanPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static BaoKuanPresenterFactory create(Provider<CouponUseCase> provider) {
    return new BaoKuanPresenterFactory(provider);
  }

  /**
   * No injection happens here, so useCase starts as null.
   */
  public static BaoKuanPresenter newInstance() {
    return new BaoKuanPresenter();
  }
}
