/*
 * Creates ZyShopListPresenter instances for Dagger. get() constructs one with the no-argument
 * constructor and sets its useCase from a FilterListUseCase fetched from the provider on each
 * call. newZyShopListPresenter returns an instance without that field.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.FilterListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZyShopListPresenterFactory implements Factory<ZyShopListPresenter> {
  private final Provider<FilterListUseCase> useCaseProvider;

  public ZyShopListPresenterFactory(Provider<FilterListUseCase> useCaseProvider) { 
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ZyShopListPresenter get() {  
    ZyShopListPresenter instance = new ZyShopListPresenter();
    // Injection goes through FilterPresenterMembersInjector.injectUseCase, which therefore must
    // accept a ZyShopListPresenter.
    FilterPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static ZyShopListPresenterFactory create(Provider<FilterListUseCase> useCaseProvider) {
    return new ZyShopListPresenterFactory(useCaseProvider);
  }

  /** Proxies {@link ZyShopListPresenter#ZyShopListPresenter()}. */
  public static ZyShopListPresenter newZyShopListPresenter() {
    return new ZyShopListPresenter();
  }
}
