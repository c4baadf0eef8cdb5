/*
 * Fills the ZyShopListPresenter field of a ZyShopListActivity for Dagger. Each injectMembers call
 * pulls one presenter from the stored provider and hands it to the static injectPresenter.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.ZyShopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyShopListActivity_MembersInjector implements MembersInjector<ZyShopListActivity> {
  private final Provider<ZyShopListPresenter> presenterProvider;

  public ZyShopListActivity_MembersInjector(Provider<ZyShopListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZyShopListActivity> create(Provider<ZyShopListPresenter> presenterProvider) {
    return new ZyShopListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZyShopListActivity instance) {
    // A fresh get per call means a repeated injection can overwrite the presenter with a different
    // instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZyShopListActivity instance,
      ZyShopListPresenter presenter) {
    instance.presenter = presenter;
  }
}
