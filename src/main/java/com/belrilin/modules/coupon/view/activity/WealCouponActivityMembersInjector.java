/*
 * Dagger members injector for WealCouponActivity. injectMembers takes one WealCouponPresenter from
 * the provider and assigns it to the activity's presenter field through the static
 * injectPresenter. That setter can also be called directly with an instance already built.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.WealCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WealCouponActivityMembersInjector
    implements MembersInjector<WealCouponActivity> {
  private final Provider<WealCouponPresenter> presenterProvider;

  public WealCouponActivityMembersInjector(
      Provider<WealCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WealCouponActivity> create(
      Provider<WealCouponPresenter> presenterProvider) {
    return new WealCouponActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WealCouponActivity instance) {
    // Every injection calls the provider again, so whether the presenter is shared depends on its
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WealCouponActivity instance, WealCouponPresenter presenter) {
    instance.presenter = presenter;
  }
}
