/*
 * Builds SuggestKeyPresenter instances for Dagger: get calls the empty constructor, then sets the
 * model field to a HotKeyUseCase from the provider through
 * SuggestKeyPresenterMembersInjector.setModel, returning a new presenter on every call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.HotKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestKeyPresenterFactory implements Factory<SuggestKeyPresenter> {
  private final Provider<HotKeyUseCase> provider;

  public SuggestKeyPresenterFactory(Provider<HotKeyUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SuggestKeyPresenter get() {
    SuggestKeyPresenter instance = new SuggestKeyPresenter();
    SuggestKeyPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static SuggestKeyPresenterFactory create(Provider<HotKeyUseCase> provider) {
    return new SuggestKeyPresenterFactory(provider);
  }

  /** Proxies {@link SuggestKeyPresenter#SuggestKeyPresenter()}. */
  public static SuggestKeyPresenter newSuggestKeyPresenter() {
    // Skips injection, so the returned presenter's model is null until setModel or injectMembers
    // fills it.
    return new SuggestKeyPresenter();
  }
}
