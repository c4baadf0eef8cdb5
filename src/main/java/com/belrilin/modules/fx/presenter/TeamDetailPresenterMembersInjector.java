/*
 * Fills the useCase field of a TeamDetailPresenter with an AgentDetailUseCase. The instance paths
 * take one value from the provider per call and pass it to the static injectUseCase, which writes
 * the field and is also used by TeamDetailPresenterFactory. Injecting a presenter after
 * construction therefore gives the same result as the factory's get().
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.AgentDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeamDetailPresenterMembersInjector
    implements MembersInjector<TeamDetailPresenter> {
  private final Provider<AgentDetailUseCase> useCase;

  public TeamDetailPresenterMembersInjector(Provider<AgentDetailUseCase> useCase) {
    this.useCase = useCase;
  }

  public static MembersInjector<TeamDetailPresenter> create(Provider<AgentDetailUseCase> useCase) {
    return new TeamDetailPresenterMembersInjector(useCase);
  }

  @Override
  public void injectMembers(TeamDetailPresenter instance) {
    injectUseCase(instance);
  }

  public void injectUseCase(TeamDetailPresenter instance) {
    injectUseCase(instance, useCase.get());
  }

  public static void injectUseCase(TeamDetailPresenter instance, AgentDetailUseCase useCase) {
    instance.useCase=useCase;
  }
}
