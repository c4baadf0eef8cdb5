/*
 * Fills the presenter field of an OverViewActivity with an OverviewPresenter2 from the stored
 * Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.OverviewPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverViewActivity_MembersInjector implements MembersInjector<OverViewActivity> {
  private final Provider<OverviewPresenter2> presenterProvider;

  public OverViewActivity_MembersInjector(Provider<OverviewPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverViewActivity> create(
      Provider<OverviewPresenter2> presenterProvider) {
    return new OverViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverViewActivity instance) {
    // Each injection calls get() again; sharing of the presenter follows the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can assign the package-visible field without an injector instance.
   */
  public static void injectPresenter(
      OverViewActivity instance, OverviewPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
