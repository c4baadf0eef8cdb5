/*
 * Fills the presenter field of an OverviewHistoryActivity with an OverviewHistoryPresenter taken
 * from the stored Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.OverviewHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewHistoryActivity_MembersInjector
    implements MembersInjector<OverviewHistoryActivity> {
  private final Provider<OverviewHistoryPresenter> presenterProvider;

  public OverviewHistoryActivity_MembersInjector(
      Provider<OverviewHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewHistoryActivity> create(
      Provider<OverviewHistoryPresenter> presenterProvider) {
    return new OverviewHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverviewHistoryActivity instance) {
    // Calls get() every time, so repeated injection can yield a new or a shared presenter
    // depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can assign the field directly; presenter must stay package-visible.
   */
  public static void injectPresenter(
      OverviewHistoryActivity instance, OverviewHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
