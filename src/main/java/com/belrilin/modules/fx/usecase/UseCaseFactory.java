/*
 * Builds AgentDetailUseCase instances for Dagger. get() passes a ThreadExecutor and a
 * PostExecutionThread from their providers to the constructor, then sets the repository field with
 * a FxTeamDetailRepositoryImpl through UseCaseMembersInjector, so construction comes before field
 * injection. newUseCase only runs the constructor and leaves repository unset.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.fx.remote.FxTeamDetailRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UseCaseFactory
    implements Factory<AgentDetailUseCase> {
  private final Provider<ThreadExecutor> threadExecutor;

  private final Provider<PostExecutionThread> postExecutionThread;

  private final Provider<FxTeamDetailRepositoryImpl> service;

  public UseCaseFactory(
      Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread,
      Provider<FxTeamDetailRepositoryImpl> service
  ) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.service = service;
  }

  @Override
  public AgentDetailUseCase get() {
    // The constructor runs first; repository is not a constructor parameter, so it can only be set
    // once the object exists.
    AgentDetailUseCase instance = new AgentDetailUseCase(threadExecutor.get(), postExecutionThread.get());
    UseCaseMembersInjector.injectService(instance, service.get());
    return instance;
  }

  public static UseCaseFactory create(
      Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread,
      Provider<FxTeamDetailRepositoryImpl> service
  ) {
    return new UseCaseFactory(threadExecutor, postExecutionThread, service);
  }

  public static AgentDetailUseCase newUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AgentDetailUseCase(threadExecutor,postExecutionThread);
  }
}
