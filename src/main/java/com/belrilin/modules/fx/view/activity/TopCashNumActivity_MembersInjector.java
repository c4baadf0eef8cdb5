package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.TopCashNumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCashNumActivity_MembersInjector
    implements MembersInjector<TopCashNumActivity> {
  private final Provider<TopCashNumPresenter> presenterProvider;

  public TopCashNumActivity_MembersInjector(
      Provider<TopCashNumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopCashNumActivity> create(
      Provider<TopCashNumPresenter> presenterProvider) {
    return new TopCashNumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopCashNumActivity instance) {
    // Calls get() per injection, so sharing of the presenter follows the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TopCashNumActivity instance, TopCashNumPresenter presenter) {
    instance.presenter = presenter;
  }
}
