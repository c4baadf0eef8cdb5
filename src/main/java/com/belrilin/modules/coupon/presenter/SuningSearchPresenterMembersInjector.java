/*
 * Sets the model field of an already built SuningSearchPresenter to a CouponUseCase from a
 * Provider, asking the provider once per injectMembers call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuningSearchPresenterMembersInjector implements MembersInjector<SuningSearchPresenter> {
  private final Provider<CouponUseCase> provider;

  public SuningSearchPresenterMembersInjector(Provider<CouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SuningSearchPresenter instance) {
    setModel(instance, provider.get());
  }

  public static MembersInjector<SuningSearchPresenter> create(Provider<CouponUseCase> provider) {
    return new SuningSearchPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(SuningSearchPresenter instance, CouponUseCase model) {
    // This writes directly to the package-private field, and SuningSearchPresenterFactory.get also
    // calls it after constructing.
    instance.model = model;
  }
}
