/*
 * Builds a SuningCouponPresent for Dagger. get constructs it and then sets domain from the
 * provider through the members injector's static setter. newInstance returns an instance without
 * that step, so its domain stays null until injected.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.SuningUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuningCouponPresentFactory implements Factory<SuningCouponPresent> {
  private final Provider<SuningUseCase> provider;

  public SuningCouponPresentFactory(Provider<SuningUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SuningCouponPresent get() {  return createPresent();  }
  public SuningCouponPresent createPresent() {
    SuningCouponPresent instance = new SuningCouponPresent();
    SuningCouponPresentMembersInjector.setDomain(instance, provider.get());
    return instance;
  }

  public static SuningCouponPresentFactory create(Provider<SuningUseCase> provider) {
    return new SuningCouponPresentFactory(provider);
  }

  public static SuningCouponPresent newInstance() {
    return new SuningCouponPresent();
  }
}
