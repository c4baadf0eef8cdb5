/*
 * Creates AccountEntryUseCase objects for Dagger: get() builds one through newInstance with the
 * executor and post-execution thread taken from their providers, then writes its repository field
 * via AccountEntryUseCaseMembersInjector. Every get() call yields a new use case; whether the
 * injected values are shared depends on the providers given to create. newInstance on its own
 * leaves the repository unset.
 */
package com.belrilin.modules.app.domain.nrw;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountEntryUseCaseFactory implements Factory<AccountEntryUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AccountEntryRepository> repositoryProvider;

  public AccountEntryUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AccountEntryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountEntryUseCase get() {
    AccountEntryUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // The repository can only be set on the already built instance, which is why this comes after
    // newInstance.
    AccountEntryUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AccountEntryUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AccountEntryRepository> repositoryProvider) {
    return new AccountEntryUseCaseFactory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static AccountEntryUseCase newInstance(ThreadExecutor taskExecutor,
      PostExecutionThread uiThread) {
    return new AccountEntryUseCase(taskExecutor, uiThread);
  }
}
