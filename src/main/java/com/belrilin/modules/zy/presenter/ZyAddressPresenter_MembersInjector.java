/*
 * Assigns an AddressUseCase to an existing ZyAddressPresenter. injectMembers draws a value from
 * the provider. The static injectInteractor writes the package-private field directly, and
 * ZyAddressPresenter_Factory relies on it after construction. Living in the presenter's package is
 * what permits that direct write.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.AddressUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyAddressPresenter_MembersInjector implements MembersInjector<ZyAddressPresenter> {
  private final Provider<AddressUseCase> provider;

  public ZyAddressPresenter_MembersInjector(Provider<AddressUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ZyAddressPresenter> create(Provider<AddressUseCase> provider) {
    return new ZyAddressPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ZyAddressPresenter instance) {
    injectInteractor(instance, provider.get());
  }

  public static void injectInteractor(ZyAddressPresenter instance, AddressUseCase interactor) {
    instance.interactor = interactor;
  }
}
