/*
 * Fills the CartPresenter field of a ZyCartActivity for Dagger. create wraps a provider, and each
 * injectMembers call asks that provider for a presenter. It then passes the presenter to the
 * static injectPresenter, which writes the field directly.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.CartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyCartActivity_MembersInjector implements MembersInjector<ZyCartActivity> {
  private final Provider<CartPresenter> presenterProvider;

  public ZyCartActivity_MembersInjector(Provider<CartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZyCartActivity> create(Provider<CartPresenter> presenterProvider) {
    return new ZyCartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZyCartActivity instance) {
    // The provider is asked again on every call, so a second injection may replace the presenter
    // unless the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZyCartActivity instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }
}
