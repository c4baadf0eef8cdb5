/*
 * Creates InitPresenter instances for Dagger. get calls the empty constructor and then assigns
 * useCase through InitPresenterMembersInjector, querying the provider once per get.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitPresenterFactory implements Factory<InitPresenter> {
  private final Provider<CouponConfigUseCase> provider;

  public InitPresenterFactory(Provider<CouponConfigUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public InitPresenter get() {
    InitPresenter instance = new InitPresenter();
    InitPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static InitPresenterFactory create(Provider<CouponConfigUseCase> provider) {
    return new InitPresenterFactory(provider);
  }

  /**
   * Leaves useCase null, so it must be injected before init or loadWebviewConfig is called.
   */
  public static InitPresenter newInstance() {
    return new InitPresenter();
  }
}
