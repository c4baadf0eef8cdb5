/*
 * Dagger factory that builds LimitListPresenter through its constructor, pulling one CouponUseCase
 * from the provider per get call, with no injection step afterwards.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitListPresenterFactory implements Factory<LimitListPresenter> {
  private final Provider<CouponUseCase> modelProvider;

  public LimitListPresenterFactory(Provider<CouponUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LimitListPresenter get() {
    return createInstance();
  }

  public LimitListPresenter createInstance() {
    return new LimitListPresenter(modelProvider.get());
  }

  public static LimitListPresenterFactory create(Provider<CouponUseCase> modelProvider) {
    return new LimitListPresenterFactory(modelProvider);
  }
}
