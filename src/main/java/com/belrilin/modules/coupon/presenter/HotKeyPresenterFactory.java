/*
 * Produces HotKeyPresenter instances for Dagger. get calls the empty constructor and then sets
 * useCase through HotKeyPresenterMembersInjector, drawing a new value from the provider on each
 * call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.HotKeyUseCase2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotKeyPresenterFactory implements Factory<HotKeyPresenter> {
  private final Provider<HotKeyUseCase2> provider;

  public HotKeyPresenterFactory(Provider<HotKeyUseCase2> provider) {
    this.provider = provider;
  }

  @Override
  public HotKeyPresenter get() {
    HotKeyPresenter instance = new HotKeyPresenter();
    HotKeyPresenterMembersInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static HotKeyPresenterFactory create(Provider<HotKeyUseCase2> provider) {
    return new HotKeyPresenterFactory(provider);
  }

  /**
   * Returns an uninjected presenter whose useCase is null.
   */
  public static HotKeyPresenter newInstance() {
    return new HotKeyPresenter();
  }
}
