/*
 * Fills the presenter field of an FxTeamSearchActivity with a TeamDetailPresenter taken from the
 * stored Provider, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.TeamDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTeamSearchActivity_MembersInjector
    implements MembersInjector<FxTeamSearchActivity> {
  private final Provider<TeamDetailPresenter> presenterProvider;

  public FxTeamSearchActivity_MembersInjector(Provider<TeamDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FxTeamSearchActivity> create(
      Provider<TeamDetailPresenter> presenterProvider) {
    return new FxTeamSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FxTeamSearchActivity instance) {
    // get() runs once per injection, so the provider's scope decides whether instances repeat.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set directly; presenter must stay non-private in this package.
   */
  public static void injectPresenter(
      FxTeamSearchActivity instance, TeamDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
