/*
 * Fills the injected field of an existing SuningCouponPresent. injectMembers asks the provider for
 * a use case on each call and passes it to the static setDomain, which the factory also uses.
 * Sharing the package lets it assign the package-private domain field directly.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.SuningUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuningCouponPresentMembersInjector implements MembersInjector<SuningCouponPresent> {
  private final Provider<SuningUseCase> provider;

  public SuningCouponPresentMembersInjector(Provider<SuningUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SuningCouponPresent> create(Provider<SuningUseCase> provider) {
    return new SuningCouponPresentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SuningCouponPresent instance) {
    injectDomain(instance);
  }

  public void injectDomain(SuningCouponPresent instance) {
    setDomain(instance, provider.get());
  }

  public static void setDomain(SuningCouponPresent instance, SuningUseCase domain) {
    instance.domain = domain;
  }
}
