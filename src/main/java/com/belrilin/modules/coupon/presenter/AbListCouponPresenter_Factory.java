/*
 * Builds presenters: get() calls the no-argument constructor, then fills couponModel through the
 * injector's static injectModel, so each result comes back with the field set.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbListCouponPresenter_Factory implements Factory<AbListCouponPresenter> {
  private final Provider<SearchCouponUseCase> couponModelProvider;

  public AbListCouponPresenter_Factory(Provider<SearchCouponUseCase> couponModelProvider) {
    this.couponModelProvider = couponModelProvider;
  }

  @Override
  public AbListCouponPresenter get() {
    AbListCouponPresenter instance = new AbListCouponPresenter();
    // Injection runs after construction, so the constructor itself cannot see couponModel.
    AbListCouponPresenterMembersInjector.injectModel(instance, couponModelProvider.get());
    return instance;
  }

  public static AbListCouponPresenter_Factory create(Provider<SearchCouponUseCase> couponModelProvider) {
    return new AbListCouponPresenter_Factory(couponModelProvider);
  }

  /**
   * Returns a presenter with couponModel still unset until injectModel is called on it.
   */
  public static AbListCouponPresenter newInstance() {
    return new AbListCouponPresenter();
  }
}
