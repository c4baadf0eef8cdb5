/*
 * Gives a detail activity its presenter through the field meituanDetailPresenter: the Provider
 * passed in is kept, injectMembers fetches from it once per call, and injectPresenter stores the
 * result.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.MeituanDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeituanDetailActivityInjector implements MembersInjector<MeituanDetailActivity> {
  private final Provider<MeituanDetailPresenter> presenterProvider;

  public MeituanDetailActivityInjector(Provider<MeituanDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeituanDetailActivity> create(Provider<MeituanDetailPresenter> presenterProvider) {
    return new MeituanDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeituanDetailActivity instance) {
    // Injecting the same activity twice replaces the first presenter with whatever the provider
    // returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeituanDetailActivity instance, MeituanDetailPresenter presenter) {
    instance.meituanDetailPresenter = presenter;
  }
}
