/*
 * Fills the injected field of an existing ThreePartPresent. injectMembers asks the provider for an
 * AppUseCase on each call and passes it to the static setDomain, which the factory also calls.
 * Sharing the package lets it assign the package-private domain field.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreePartPresentMembersInjector implements MembersInjector<ThreePartPresent> {
  private final Provider<AppUseCase> provider;

  public ThreePartPresentMembersInjector(Provider<AppUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ThreePartPresent> create(Provider<AppUseCase> provider) {
    return new ThreePartPresentMembersInjector(provider);
  }

  @Override
  public void injectMembers(ThreePartPresent instance) {
    injectDomain(instance);
  }

  public void injectDomain(ThreePartPresent instance) {
    setDomain(instance, provider.get());
  }

  public static void setDomain(ThreePartPresent instance, AppUseCase domain) {
    instance.domain = domain;
  }
}
