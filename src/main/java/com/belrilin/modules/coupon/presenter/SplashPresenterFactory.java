/*
 * Builds SplashPresenter instances for Dagger. get calls the empty constructor and then sets
 * useCase through SplashPresenterMembersInjector, with a value drawn from the provider on each
 * get.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.LaunchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<LaunchUseCase> provider;

  public SplashPresenterFactory(Provider<LaunchUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter();
    SplashPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static SplashPresenterFactory create(Provider<LaunchUseCase> provider) {
    return new SplashPresenterFactory(provider);
  }

  /**
   * Returns a presenter whose useCase is still null.
   */
  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
