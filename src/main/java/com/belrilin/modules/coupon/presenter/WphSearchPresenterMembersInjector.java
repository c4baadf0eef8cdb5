/*
 * Injects a CouponUseCase into the model field of an existing WphSearchPresenter, taking it from a
 * Provider once per injectMembers call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WphSearchPresenterMembersInjector implements MembersInjector<WphSearchPresenter> {
  private final Provider<CouponUseCase> provider;

  public WphSearchPresenterMembersInjector(Provider<CouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(WphSearchPresenter instance) {
    setModel(instance, provider.get());
  }

  public static MembersInjector<WphSearchPresenter> create(Provider<CouponUseCase> provider) {
    return new WphSearchPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(WphSearchPresenter instance, CouponUseCase model) {
    // Writes the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.model = model;
  }
}
