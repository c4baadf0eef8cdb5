/*
 * Builds CloudUseCase for dagger in two steps: the constructor receives the executor and
 * post-execution thread from their providers, then repository is set through
 * CloudUseCaseMembersInjector.injectRepository. get delegates to createUseCase, and each call
 * makes a new use case. createInstance only constructs, so its result has a null repository until
 * injected.
 */
package com.belrilin.modules.cloud.service;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.cloud.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudUseCaseFactory implements Factory {
  /**
   * Supplies the executor passed to the CloudUseCase constructor.
   */
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * This is read after construction, not passed to the constructor, because repository is an
   * injected field.
   */
  private final Provider<CloudRepository> repositoryProvider;

  @Override
  public Object get() {
    return createUseCase();
  }

  public CloudUseCaseFactory(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<CloudRepository> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public CloudUseCase createUseCase() {
    // All three providers are read on each call, so how instances are shared depends on their
    // bindings.
    CloudUseCase instance = new CloudUseCase(executorProvider.get(), threadProvider.get());
    // Without this step every use case method would fail on a null repository.
    CloudUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CloudUseCaseFactory create(Provider<ThreadExecutor> executorProvider, Provider<PostExecutionThread> threadProvider, Provider<CloudRepository> repositoryProvider) {
    return new CloudUseCaseFactory(executorProvider, threadProvider, repositoryProvider);
  }

  /** Proxies {@link CloudUseCase#CloudUseCase(ThreadExecutor, PostExecutionThread)}. */
  public static CloudUseCase createInstance(ThreadExecutor executor, PostExecutionThread thread) {
    return new CloudUseCase(executor, thread);
  }
}
