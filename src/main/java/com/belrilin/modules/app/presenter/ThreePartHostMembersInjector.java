/*
 * Injects an AppUseCase into a BindPhoneByPhonePresenter by writing that presenter's interactor
 * field directly, so the field must be visible from this package. injectMembers asks the provider
 * for a value on each call, and setDomain can be used alone when the value is already in hand.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreePartHostMembersInjector implements MembersInjector<BindPhoneByPhonePresenter> {
  private final Provider<AppUseCase> provider;

  public ThreePartHostMembersInjector(Provider<AppUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<BindPhoneByPhonePresenter> create(Provider<AppUseCase> provider) {
    return new ThreePartHostMembersInjector(provider);
  }

  @Override
  public void injectMembers(BindPhoneByPhonePresenter instance) {
    injectDomain(instance);
  }

  public void injectDomain(BindPhoneByPhonePresenter instance) {
    setDomain(instance, provider.get());
  }

  public static void setDomain(BindPhoneByPhonePresenter instance, AppUseCase domain) {
    instance.interactor = domain;
  }
}
