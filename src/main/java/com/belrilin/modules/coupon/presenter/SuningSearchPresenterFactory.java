/*
 * Builds SuningSearchPresenter instances for Dagger: get constructs one, takes a CouponUseCase
 * from the provider and stores it through SuningSearchPresenterMembersInjector.setModel before
 * returning, so every call gives a separate presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuningSearchPresenterFactory implements Factory<SuningSearchPresenter> {
  private final Provider<CouponUseCase> provider;

  public SuningSearchPresenterFactory(Provider<CouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SuningSearchPresenter get() {
    SuningSearchPresenter instance = new SuningSearchPresenter();
    SuningSearchPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static SuningSearchPresenterFactory create(Provider<CouponUseCase> provider) {
    return new SuningSearchPresenterFactory(provider);
  }

  /** Proxies {@link SuningSearchPresenter#SuningSearchPresenter()}. */
  public static SuningSearchPresenter newSuningSearchPresenter() {
    // Returns a presenter whose model is still null, and searchRefresh or searchMore would fail on
    // it until a model is set.
    return new SuningSearchPresenter();
  }
}
