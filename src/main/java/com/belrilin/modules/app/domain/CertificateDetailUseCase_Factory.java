/*
 * Builds a CertificateDetailUseCase: the constructor gets the thread executor and the
 * post-execution thread, then CertificateDetailUseCaseMembersInjector sets the repository. get()
 * runs both steps on every call and keeps nothing, so each call yields a new use case with fresh
 * provider results. create is only a static route to the constructor, and newInstance skips
 * injection, so its result cannot load until a repository is set. The three providers are fixed at
 * construction and never replaced.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.remote.CertificateDetailRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateDetailUseCase_Factory implements Factory<CertificateDetailUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Feeds the field injection, not the constructor.
   */
  private final Provider<CertificateDetailRepositoryImpl> repositoryProvider;

  public CertificateDetailUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CertificateDetailRepositoryImpl> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CertificateDetailUseCase get() {
    // Executor providers are resolved before the repository provider, so a failure there prevents
    // the repository from being requested.
    CertificateDetailUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Must run before return: loadCertificateDetail dereferences repository and would throw
    // NullPointerException otherwise.
    CertificateDetailUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CertificateDetailUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CertificateDetailRepositoryImpl> repositoryProvider) {
    return new CertificateDetailUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Constructor-only build; the returned use case still has a null repository.
   */
  public static CertificateDetailUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CertificateDetailUseCase(threadExecutor, postExecutionThread);
  }
}
