/*
 * Injects a HotKeyUseCase into the model field of a SuggestKeyPresenter that was already
 * constructed, taking it from a Provider on each injectMembers call.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.HotKeyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestKeyPresenterMembersInjector implements MembersInjector<SuggestKeyPresenter> {
  private final Provider<HotKeyUseCase> provider;

  public SuggestKeyPresenterMembersInjector(Provider<HotKeyUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SuggestKeyPresenter instance) {
    setModel(instance, provider.get());
  }

  public static MembersInjector<SuggestKeyPresenter> create(Provider<HotKeyUseCase> provider) {
    return new SuggestKeyPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(SuggestKeyPresenter instance, HotKeyUseCase model) {
    // Writes the package-private field directly, which ties this class to the presenter's package.
    instance.model = model;
  }
}
