/*
 * Sets a location activity's presenter, which lives in a field named locationPresenter rather than
 * presenter; injectMembers takes the instance from the stored Provider, and injectPresenter
 * performs the write.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.MeituanLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivityInjector implements MembersInjector<LocationActivity> {
  private final Provider<MeituanLocationPresenter> presenterProvider;

  public LocationActivityInjector(Provider<MeituanLocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationActivity> create(Provider<MeituanLocationPresenter> presenterProvider) {
    return new LocationActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LocationActivity instance, MeituanLocationPresenter presenter) {
    // The field name differs from the other activities here, so renaming it on the activity must
    // be matched on this line.
    instance.locationPresenter = presenter;
  }
}
