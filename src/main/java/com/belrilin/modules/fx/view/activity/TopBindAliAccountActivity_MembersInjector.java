/*
 * Fills the presenter field of a TopBindAliAccountActivity with a TopCashBindAliPresenter from the
 * stored Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.TopCashBindAliPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopBindAliAccountActivity_MembersInjector
    implements MembersInjector<TopBindAliAccountActivity> {
  private final Provider<TopCashBindAliPresenter> presenterProvider;

  public TopBindAliAccountActivity_MembersInjector(
      Provider<TopCashBindAliPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TopBindAliAccountActivity> create(
      Provider<TopCashBindAliPresenter> presenterProvider) {
    return new TopBindAliAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TopBindAliAccountActivity instance) {
    // The provider is asked on every injection, and its binding scope decides whether the same
    // presenter returns.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static assignment helper; it compiles only while presenter stays non-private in this package.
   */
  public static void injectPresenter(
      TopBindAliAccountActivity instance, TopCashBindAliPresenter presenter) {
    instance.presenter = presenter;
  }
}
