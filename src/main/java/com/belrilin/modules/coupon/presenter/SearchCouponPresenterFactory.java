/*
 * Dagger factory for SearchCouponPresenter: createInstance runs the no-arg constructor and then
 * injects couponModel through SearchCouponMembersInjector, so presenters returned by get have
 * their use case set.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCouponPresenterFactory implements Factory<SearchCouponPresenter> {
  private final Provider<SearchCouponUseCase> modelProvider;

  public SearchCouponPresenterFactory(Provider<SearchCouponUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchCouponPresenter get() {
    return createInstance();
  }

  public SearchCouponPresenter createInstance() {
    SearchCouponPresenter instance = new SearchCouponPresenter();
    SearchCouponMembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SearchCouponPresenterFactory create(Provider<SearchCouponUseCase> modelProvider) {
    return new SearchCouponPresenterFactory(modelProvider);
  }

  /**
   * Returns a bare presenter with couponModel unset; it has to be injected before any search, or
   * searchCoupons fails on the null field.
   */
  public static SearchCouponPresenter newInstance() {
    return new SearchCouponPresenter();
  }

  /** Proxies {@link SearchCouponPresenter#SearchCouponPresenter()}. */
  public static SearchCouponPresenter newSearchCouponPresenter() {
    return new SearchCouponPresenter();
  }
}
