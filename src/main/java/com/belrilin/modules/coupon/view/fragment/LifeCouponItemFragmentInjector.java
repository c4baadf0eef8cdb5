/*
 * Injects a LifeCouponItemsPresenter into a LifeCouponItemFragment for Dagger. The injector stores
 * the Provider it is given, and each injectMembers call passes the provider's current instance to
 * a static setter that assigns the fragment's present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.LifeCouponItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCouponItemFragmentInjector
    implements MembersInjector<LifeCouponItemFragment> {
  private final Provider<LifeCouponItemsPresenter> presentProvider;

  public LifeCouponItemFragmentInjector(Provider<LifeCouponItemsPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<LifeCouponItemFragment> create(
      Provider<LifeCouponItemsPresenter> presentProvider) {
    return new LifeCouponItemFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(LifeCouponItemFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LifeCouponItemFragment instance) {
    // One get() per injection, so the fragment holds the instance returned at injection time.
    setPresent(instance, presentProvider.get());
  }

  /**
   * The presenter type is LifeCouponItemsPresenter, with an s, while the fragment's name has none.
   */
  public static void setPresent(LifeCouponItemFragment instance,
      LifeCouponItemsPresenter present) {
    instance.present = present;
  }
}
