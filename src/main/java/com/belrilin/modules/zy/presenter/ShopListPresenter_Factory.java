/*
 * Builds ShopListPresenter instances. get creates one with the empty constructor and then sets its
 * FilterUseCase from the provider through ShopListPresenter_MembersInjector, taking one provider
 * value per instance. newShopListPresenter leaves the interactor null, and any load or release on
 * it would fail until it is injected.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.FilterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final Provider<FilterUseCase> provider;

  public ShopListPresenter_Factory(Provider<FilterUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public ShopListPresenter get() {
    ShopListPresenter instance = new ShopListPresenter();
    ShopListPresenter_MembersInjector.injectInteractor(instance, provider.get());
    return instance;
  }

  public static ShopListPresenter_Factory create(Provider<FilterUseCase> provider) {
    return new ShopListPresenter_Factory(provider);
  }

  public static ShopListPresenter newShopListPresenter() {
    return new ShopListPresenter();
  }
}
