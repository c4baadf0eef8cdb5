/*
 * Dagger members injector that fills two fields of a SplashActivity: the presenter field receives
 * an InitPresenter and the launchHelper field receives a SplashPresenter. injectMembers pulls one
 * instance from each provider and passes it to the matching static setter. The static setters can
 * also be called on their own with instances that already exist. Both fields are assigned
 * directly, so they must be visible from this package.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.InitPresenter;
import com.belrilin.modules.coupon.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<InitPresenter> presenterProvider;

  private final Provider<SplashPresenter> configProvider;

  public SplashActivityMembersInjector(
      Provider<InitPresenter> presenterProvider,
      Provider<SplashPresenter> configProvider) {
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<InitPresenter> presenterProvider,
      Provider<SplashPresenter> configProvider) {
    return new SplashActivityMembersInjector(presenterProvider, configProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The presenter is set before launchHelper. Each injection asks both providers again, so
    // whether instances are shared depends on how the providers are bound.
    injectPresenter(instance, presenterProvider.get());
    injectLaunchHelper(instance, configProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, InitPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLaunchHelper(SplashActivity instance, SplashPresenter launchHelper) {
    instance.launchHelper = launchHelper;
  }
}
