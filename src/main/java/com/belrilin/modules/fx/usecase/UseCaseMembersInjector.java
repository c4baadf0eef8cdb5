/*
 * Puts a FxTeamDetailRepositoryImpl into the repository field of an AgentDetailUseCase. The
 * instance paths take one value from the provider per call and pass it to the static
 * injectService, which does the field write. UseCaseFactory also calls injectService, after
 * running the constructor.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.modules.fx.remote.FxTeamDetailRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UseCaseMembersInjector
    implements MembersInjector<AgentDetailUseCase> {
  private final Provider<FxTeamDetailRepositoryImpl> service;

  public UseCaseMembersInjector(Provider<FxTeamDetailRepositoryImpl> service) {
    this.service = service;
  }

  public static MembersInjector<AgentDetailUseCase> create(
      Provider<FxTeamDetailRepositoryImpl> service) {
    return new UseCaseMembersInjector(service);
  }

  @Override
  public void injectMembers(AgentDetailUseCase instance) {
    injectService(instance);
  }

  public void injectService(AgentDetailUseCase instance) {
    injectService(instance, service.get());
  }

  public static void injectService(AgentDetailUseCase instance,
      FxTeamDetailRepositoryImpl service) {
    instance.repository=service;
  }
}
