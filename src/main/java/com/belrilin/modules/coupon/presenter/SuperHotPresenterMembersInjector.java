/*
 * Injects a CouponItemUseCase into the model field of an existing SuperHotPresenter, fetching it
 * from a Provider on each injectMembers call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponItemUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperHotPresenterMembersInjector implements MembersInjector<SuperHotPresenter> {
  private final Provider<CouponItemUseCase> provider;

  public SuperHotPresenterMembersInjector(Provider<CouponItemUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SuperHotPresenter instance) {
    setModel(instance, provider.get());
  }

  public static MembersInjector<SuperHotPresenter> create(Provider<CouponItemUseCase> provider) {
    return new SuperHotPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(SuperHotPresenter instance, CouponItemUseCase model) {
    // This is a plain field write, so model must stay visible to this package;
    // SuperHotPresenterFactory.get calls it too.
    instance.model = model;
  }
}
