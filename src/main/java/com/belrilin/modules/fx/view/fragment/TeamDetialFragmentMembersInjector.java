/*
 * Sets the presenter on a TeamDetialFragment from a Dagger provider: injectMembers asks the
 * provider for a presenter and passes it to the static injectPresenter, which writes the
 * fragment's package-visible present field.
 */
package com.belrilin.modules.fx.view.fragment;

import com.belrilin.modules.fx.presenter.TeamDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDetialFragmentMembersInjector implements MembersInjector<TeamDetialFragment> {
  private final Provider<TeamDetailPresenter> presenterProvider;

  public TeamDetialFragmentMembersInjector(Provider<TeamDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamDetialFragment> create(
      Provider<TeamDetailPresenter> presenterProvider) {
    return new TeamDetialFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamDetialFragment instance) {
    // A new get() runs on each injection, so whether two fragments share one presenter depends on
    // what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamDetialFragment instance, TeamDetailPresenter present) {
    instance.present = present;
  }
}
