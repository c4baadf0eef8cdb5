/*
 * Builds BankFeeRecUseCase instances for the dependency graph. get() takes a thread executor and a
 * post-execution thread from their providers for the constructor, then sets the repository field
 * through the members injector, so each returned object is complete. create wraps three providers
 * in a new factory, while newBankFeeRecUseCase only runs the constructor and leaves the repository
 * field unset.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankFeeRecUseCase_Factory implements Factory<BankFeeRecUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<BankCardRepositoryImpl> repositoryProvider;

  public BankFeeRecUseCase_Factory(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankCardRepositoryImpl> repositoryProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BankFeeRecUseCase get() {
    // Each get() queries every provider again, so whether instances share dependencies depends on
    // how those providers are scoped.
    BankFeeRecUseCase instance = new BankFeeRecUseCase(executorProvider.get(), postExecutionThreadProvider.get());
    BankFeeRecUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BankFeeRecUseCase_Factory create(Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BankCardRepositoryImpl> repositoryProvider) {
    return new BankFeeRecUseCase_Factory(executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static BankFeeRecUseCase newBankFeeRecUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new BankFeeRecUseCase(threadExecutor, postExecutionThread);
  }
}
