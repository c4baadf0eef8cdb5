/*
 * Dagger members injector for SuperHotActivity. injectMembers takes one SuperHotPresenter from the
 * provider and assigns it to the activity's presenter field through the static injectPresenter.
 * That setter can also be called directly with an existing instance.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.SuperHotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperHotActivityMembersInjector
    implements MembersInjector<SuperHotActivity> {
  private final Provider<SuperHotPresenter> presenterProvider;

  public SuperHotActivityMembersInjector(
      Provider<SuperHotPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuperHotActivity> create(
      Provider<SuperHotPresenter> presenterProvider) {
    return new SuperHotActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuperHotActivity instance) {
    // Every injection calls the provider again, so whether the presenter is shared depends on its
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SuperHotActivity instance, SuperHotPresenter presenter) {
    instance.presenter = presenter;
  }
}
