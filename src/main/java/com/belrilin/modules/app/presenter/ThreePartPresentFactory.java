/*
 * Builds a ThreePartPresent for Dagger. get constructs it and then sets domain from the provider
 * through the members injector's static setter. newInstance returns an instance without that step,
 * leaving domain null.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreePartPresentFactory implements Factory<ThreePartPresent> {
  private final Provider<AppUseCase> provider;

  public ThreePartPresentFactory(Provider<AppUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public ThreePartPresent get() {  return createPresent();  }
  public ThreePartPresent createPresent() {
    ThreePartPresent instance = new ThreePartPresent();
    ThreePartPresentMembersInjector.setDomain(instance, provider.get());
    return instance;
  }

  public static ThreePartPresentFactory create(Provider<AppUseCase> provider) {
    return new ThreePartPresentFactory(provider);
  }

  public static ThreePartPresent newInstance() {
    return new ThreePartPresent();
  }
}
