/*
 * Supplies the limit index activity with its presenter: injectMembers obtains one from the
 * Provider captured at construction and assigns it with injectPresenter, a static helper usable
 * without an injector instance.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.LimitIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitIndexActivityInjector implements MembersInjector<LimitIndexActivity> {
  private final Provider<LimitIndexPresenter> presenterProvider;

  public LimitIndexActivityInjector(Provider<LimitIndexPresenter> presenterProvider) {
    // Kept as is; no presenter is requested until injectMembers asks for one.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LimitIndexActivity> create(Provider<LimitIndexPresenter> presenterProvider) {
    return new LimitIndexActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LimitIndexActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LimitIndexActivity instance, LimitIndexPresenter presenter) {
    instance.presenter = presenter;
  }
}
