/*
 * Fills the presenter field of a BindAliAccountActivity with a BindAliAccountPresenter taken from
 * the injected Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.BindAliAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAliAccountActivity_MembersInjector
    implements MembersInjector<BindAliAccountActivity> {
  private final Provider<BindAliAccountPresenter> presenterProvider;

  public BindAliAccountActivity_MembersInjector(Provider<BindAliAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindAliAccountActivity> create(Provider<BindAliAccountPresenter> presenterProvider) {
      return new BindAliAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindAliAccountActivity instance) {
    // Calls get() on every injection, so whether activities share one presenter depends on how the
    // provider's binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BindAliAccountActivity instance, BindAliAccountPresenter presenter) {
    // Direct field write: presenter must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
