/*
 * Builds WphSearchPresenter instances for Dagger: get constructs one and stores a CouponUseCase
 * from the provider through WphSearchPresenterMembersInjector.setModel, so each call returns a
 * new, injected presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WphSearchPresenterFactory implements Factory<WphSearchPresenter> {
  private final Provider<CouponUseCase> provider;

  public WphSearchPresenterFactory(Provider<CouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public WphSearchPresenter get() {
    WphSearchPresenter instance = new WphSearchPresenter();
    WphSearchPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static WphSearchPresenterFactory create(Provider<CouponUseCase> provider) {
    return new WphSearchPresenterFactory(provider);
  }

  /** Proxies {@link WphSearchPresenter#WphSearchPresenter()}. */
  public static WphSearchPresenter newWphSearchPresenter() {
    // No injection happens here: model stays null, and searchRefresh or searchMore would fail
    // until it is set.
    return new WphSearchPresenter();
  }
}
