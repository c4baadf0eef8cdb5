/*
 * Dagger factory for LimitIndexPresenter: each get call takes a use case from the provider and
 * passes it to the constructor, since this presenter uses constructor injection and needs no
 * separate members-injection step.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitIndexPresenterFactory implements Factory<LimitIndexPresenter> {
  private final Provider<CouponUseCase> modelProvider;

  public LimitIndexPresenterFactory(Provider<CouponUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LimitIndexPresenter get() {
    return createInstance();
  }

  public LimitIndexPresenter createInstance() {
    return new LimitIndexPresenter(modelProvider.get());
  }

  public static LimitIndexPresenterFactory create(Provider<CouponUseCase> modelProvider) {
    return new LimitIndexPresenterFactory(modelProvider);
  }
}
