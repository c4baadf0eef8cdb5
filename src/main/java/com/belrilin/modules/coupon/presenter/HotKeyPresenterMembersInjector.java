/*
 * Sets a HotKeyUseCase2 on a HotKeyPresenter's useCase field, either from the stored provider
 * through injectMembers or from a given value through the static injectUseCase, which the factory
 * calls.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.HotKeyUseCase2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotKeyPresenterMembersInjector implements MembersInjector<HotKeyPresenter> {
  private final Provider<HotKeyUseCase2> provider;

  public HotKeyPresenterMembersInjector(Provider<HotKeyUseCase2> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(HotKeyPresenter instance) {
    injectUseCase(instance, provider.get());
  }

  public static MembersInjector<HotKeyPresenter> create(Provider<HotKeyUseCase2> provider) {
    return new HotKeyPresenterMembersInjector(provider);
  }

  /**
   * Any use case set earlier is overwritten, not unsubscribed.
   */
  public static void injectUseCase(HotKeyPresenter instance, HotKeyUseCase2 useCase) {
    instance.useCase = useCase;
  }
}
