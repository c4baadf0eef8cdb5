/*
 * Fills the presenter field of an FxTopCashActivity with a TopCashPresenter from the stored
 * Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.TopCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTopCashActivity_MembersInjector
    implements MembersInjector<FxTopCashActivity> {
  private final Provider<TopCashPresenter> presenterProvider;

  public FxTopCashActivity_MembersInjector(Provider<TopCashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FxTopCashActivity> create(
      Provider<TopCashPresenter> presenterProvider) {
    return new FxTopCashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FxTopCashActivity instance) {
    // The provider is queried on every call; its scope decides whether the presenter is shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FxTopCashActivity instance, TopCashPresenter presenter) {
    // Plain field write, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
