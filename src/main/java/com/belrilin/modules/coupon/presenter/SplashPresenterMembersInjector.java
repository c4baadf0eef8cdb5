/*
 * Puts a LaunchUseCase into a SplashPresenter's useCase field. The value comes from the stored
 * provider through injectMembers or from an explicit argument through the static injectUseCase,
 * which the factory uses.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.LaunchUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<LaunchUseCase> provider;

  public SplashPresenterMembersInjector(Provider<LaunchUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<SplashPresenter> create(Provider<LaunchUseCase> provider) {
    return new SplashPresenterMembersInjector(provider);
  }

  /**
   * Overwrites the field without unsubscribing any earlier use case.
   */
  public static void injectUseCase(SplashPresenter instance, LaunchUseCase useCase) {
    instance.useCase = useCase;
  }
}
