/*
 * Constructs TeamDetailPresenter for Dagger: get() creates it and sets useCase from the provider
 * through TeamDetailPresenterMembersInjector. release depends on that field because it calls
 * useCase without a check. newPresenter skips injection, so a presenter made by it must be
 * injected before release or any load call.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.AgentDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeamDetailPresenterFactory
    implements Factory<TeamDetailPresenter> {
  private final Provider<AgentDetailUseCase> useCase;

  public TeamDetailPresenterFactory(Provider<AgentDetailUseCase> useCase) {
    this.useCase = useCase;
  }

  @Override
  public TeamDetailPresenter get() {
    TeamDetailPresenter instance = new TeamDetailPresenter();
    TeamDetailPresenterMembersInjector.injectUseCase(instance, useCase.get());
    return instance;
  }

  public static TeamDetailPresenterFactory create(Provider<AgentDetailUseCase> useCase) {
    return new TeamDetailPresenterFactory(useCase);
  }

  public static TeamDetailPresenter newPresenter() {
    return new TeamDetailPresenter();
  }
}
