/*
 * Fills the presenter field of an FxOverViewActivity with an OverviewPresenter from the stored
 * Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.OverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxOverViewActivity_MembersInjector
    implements MembersInjector<FxOverViewActivity> {
  private final Provider<OverviewPresenter> presenterProvider;

  public FxOverViewActivity_MembersInjector(Provider<OverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FxOverViewActivity> create(
      Provider<OverviewPresenter> presenterProvider) {
    return new FxOverViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FxOverViewActivity instance) {
    // Asks the provider on every injection; its binding scope decides whether the instance is
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point that assigns the package-visible presenter field directly.
   */
  public static void injectPresenter(
      FxOverViewActivity instance, OverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
