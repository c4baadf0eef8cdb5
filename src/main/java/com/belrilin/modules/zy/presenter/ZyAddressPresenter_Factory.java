/*
 * Builds ZyAddressPresenter instances. get creates one with the empty constructor, then sets its
 * AddressUseCase from the provider through ZyAddressPresenter_MembersInjector, once per instance.
 * newZyAddressPresenter returns a presenter whose interactor is null, so either load method would
 * fail on it until injection.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.AddressUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZyAddressPresenter_Factory implements Factory<ZyAddressPresenter> {
  private final Provider<AddressUseCase> provider;

  public ZyAddressPresenter_Factory(Provider<AddressUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public ZyAddressPresenter get() {
    ZyAddressPresenter instance = new ZyAddressPresenter();
    ZyAddressPresenter_MembersInjector.injectInteractor(instance, provider.get());
    return instance;
  }

  public static ZyAddressPresenter_Factory create(Provider<AddressUseCase> provider) {
    return new ZyAddressPresenter_Factory(provider);
  }

  public static ZyAddressPresenter newZyAddressPresenter() {
    return new ZyAddressPresenter();
  }
}
