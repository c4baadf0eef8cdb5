/*
 * Supplies the couponModel field of a SearchCouponPresenter from a Provider of
 * SearchCouponUseCase. injectMembers asks the provider for one use case per call and hands it to
 * the static setModel, which code that builds the presenter itself can also call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCouponPresenterMembersInjector implements MembersInjector<SearchCouponPresenter> {
  private final Provider<SearchCouponUseCase> provider;

  public SearchCouponPresenterMembersInjector(Provider<SearchCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SearchCouponPresenter instance) {
    // provider.get() runs once for each presenter injected.
    setModel(instance, provider.get());
  }

  public static MembersInjector<SearchCouponPresenter> create(Provider<SearchCouponUseCase> provider) {
    return new SearchCouponPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(SearchCouponPresenter instance, SearchCouponUseCase model) {
    // This writes the field directly, so couponModel must not be private in SearchCouponPresenter.
    instance.couponModel = model;
  }
}
