/*
 * Fills the ShopListPresenter field of a ZySearchShopResultActivity for Dagger. Each injectMembers
 * call pulls one presenter from the stored provider and passes it to the static injectPresenter.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.ShopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZySearchShopResultActivity_MembersInjector implements MembersInjector<ZySearchShopResultActivity> {
  private final Provider<ShopListPresenter> presenterProvider;

  public ZySearchShopResultActivity_MembersInjector(Provider<ShopListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZySearchShopResultActivity> create(Provider<ShopListPresenter> presenterProvider) {
    return new ZySearchShopResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZySearchShopResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without a provider. It only assigns
   * and does no null check.
   */
  public static void injectPresenter(ZySearchShopResultActivity instance,
      ShopListPresenter presenter) {
    instance.presenter = presenter;
  }
}
