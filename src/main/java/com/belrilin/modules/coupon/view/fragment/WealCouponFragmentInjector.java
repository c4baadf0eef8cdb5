/*
 * Injects a WealCouponPresenter into a WealCouponFragment for Dagger. The injector keeps one
 * Provider, and each injectMembers call takes an instance from it and assigns it to the fragment's
 * package-visible present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.WealCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WealCouponFragmentInjector implements MembersInjector<WealCouponFragment> {
  private final Provider<WealCouponPresenter> presentProvider;

  public WealCouponFragmentInjector(Provider<WealCouponPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<WealCouponFragment> create(
      Provider<WealCouponPresenter> presentProvider) {
    return new WealCouponFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(WealCouponFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(WealCouponFragment instance) {
    // One get() per injection, so injecting again replaces the earlier presenter.
    setPresent(instance, presentProvider.get());
  }

  public static void setPresent(WealCouponFragment instance, WealCouponPresenter present) {
    instance.present = present;
  }
}
