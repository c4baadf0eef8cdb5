/*
 * Sets the couponModel field of an existing presenter from a Provider of SearchCouponUseCase;
 * create wraps a provider, and injectMembers passes one provider.get() result to the static
 * injectModel.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbListCouponPresenterMembersInjector implements MembersInjector<AbListCouponPresenter> {
  private final Provider<SearchCouponUseCase> couponModelProvider;

  public AbListCouponPresenterMembersInjector(Provider<SearchCouponUseCase> couponModelProvider) {
    this.couponModelProvider = couponModelProvider;
  }

  public static MembersInjector<AbListCouponPresenter> create(Provider<SearchCouponUseCase> couponModelProvider) {
    return new AbListCouponPresenterMembersInjector(couponModelProvider);
  }

  @Override
  public void injectMembers(AbListCouponPresenter instance) {
    injectModel(instance, couponModelProvider.get());
  }

  /**
   * Static, so a factory can inject without building an injector; it writes the field directly,
   * which only works from the presenter's own package.
   */
  public static void injectModel(AbListCouponPresenter instance, SearchCouponUseCase couponModel) {
    instance.couponModel = couponModel;
  }
}
