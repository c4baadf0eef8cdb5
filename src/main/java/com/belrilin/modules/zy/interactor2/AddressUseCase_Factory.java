/*
 * Builds AddressUseCase instances for Dagger in two steps. First the constructor runs with the
 * thread executor and the post-execution thread from their providers. Then
 * AddressUseCase_MembersInjector injects the repository field. get performs both steps on every
 * call, so each call returns a new, fully wired instance.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.zy.repository.ZyAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 功能描述: 地址相关接口
 */
public final class AddressUseCase_Factory implements Factory<AddressUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  private final Provider<ZyAddressRepository> repositoryProvider;

  public AddressUseCase_Factory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyAddressRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressUseCase get() {
    AddressUseCase instance =
        newInstance(executorProvider.get(), threadProvider.get());
    AddressUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AddressUseCase_Factory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<ZyAddressRepository> repositoryProvider) {
    return new AddressUseCase_Factory(executorProvider, threadProvider, repositoryProvider);
  }

  public static AddressUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddressUseCase(threadExecutor, postExecutionThread);
  }
}
