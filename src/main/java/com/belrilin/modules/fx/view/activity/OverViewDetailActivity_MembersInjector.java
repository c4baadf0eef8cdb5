/*
 * Fills the presenter field of an OverViewDetailActivity with an OverviewDetailPresenter obtained
 * from the Provider passed in, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.OverviewDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverViewDetailActivity_MembersInjector
    implements MembersInjector<OverViewDetailActivity> {
  private final Provider<OverviewDetailPresenter> presenterProvider;

  public OverViewDetailActivity_MembersInjector(
      Provider<OverviewDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverViewDetailActivity> create(
      Provider<OverviewDetailPresenter> presenterProvider) {
    return new OverViewDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverViewDetailActivity instance) {
    // get() runs on each injection, so whether activities share a presenter follows the provider's
    // binding scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OverViewDetailActivity instance, OverviewDetailPresenter presenter) {
    // Direct field write: presenter must remain non-private in this package.
    instance.presenter = presenter;
  }
}
