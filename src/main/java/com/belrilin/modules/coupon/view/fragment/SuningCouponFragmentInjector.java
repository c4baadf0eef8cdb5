/*
 * Injects a SuningCouponPresent from the app module's presenter package into a
 * SuningCouponFragment for Dagger. Each injectMembers call takes one instance from the stored
 * Provider and assigns it to the fragment's package-visible present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.app.presenter.SuningCouponPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuningCouponFragmentInjector implements MembersInjector<SuningCouponFragment> {
  private final Provider<SuningCouponPresent> presentProvider;

  public SuningCouponFragmentInjector(Provider<SuningCouponPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<SuningCouponFragment> create(
      Provider<SuningCouponPresent> presentProvider) {
    return new SuningCouponFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(SuningCouponFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SuningCouponFragment instance) {
    // get() runs once for each injection, so the fragment keeps the instance returned at that
    // time.
    setPresent(instance, presentProvider.get());
  }

  public static void setPresent(SuningCouponFragment instance, SuningCouponPresent present) {
    instance.present = present;
  }
}
