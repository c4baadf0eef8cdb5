/*
 * Builds WechatOauthUseCase objects for Dagger: get() calls the constructor with values from the
 * executor and post-execution-thread providers, then writes the repository field through
 * WechatOauthUseCaseMembersInjector before returning. Each get() gives a new use case; whether
 * executor, thread and repository are shared depends on the providers handed to create.
 * newInstance by itself returns an object whose repository is still null.
 */
package com.belrilin.modules.app.domain.wechat;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatOauthUseCaseFactory implements Factory<WechatOauthUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<WechatOauthrepository> repositoryProvider;

  public WechatOauthUseCaseFactory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<WechatOauthrepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WechatOauthUseCase get() {
    WechatOauthUseCase instance = newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Has to run after newInstance, since only an existing instance has the field to fill;
    // skipping it makes login and checkLogin throw on a null repository.
    WechatOauthUseCaseMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static WechatOauthUseCaseFactory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<WechatOauthrepository> repositoryProvider) {
    return new WechatOauthUseCaseFactory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static WechatOauthUseCase newInstance(ThreadExecutor taskExecutor,
      PostExecutionThread uiThread) {
    return new WechatOauthUseCase(taskExecutor, uiThread);
  }
}
