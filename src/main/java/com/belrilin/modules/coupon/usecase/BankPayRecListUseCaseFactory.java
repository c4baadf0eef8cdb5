/*
 * Produces BankPayRecListUseCase objects: the executor and post-execution thread go through the
 * constructor, and the repository implementation is then stored with the members injector's static
 * setter. A new use case is built on every get(); newInstance offers construction alone.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.modules.coupon.impl.BankCardRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankPayRecListUseCaseFactory implements Factory<BankPayRecListUseCase> {
  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> threadProvider;

  /**
   * Supplies the concrete implementation class, matching the field type in the use case.
   */
  private final Provider<BankCardRepositoryImpl> bankPayRecRepositoryProvider;

  public BankPayRecListUseCaseFactory(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<BankCardRepositoryImpl> bankPayRecRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.threadProvider = threadProvider;
    this.bankPayRecRepositoryProvider = bankPayRecRepositoryProvider;
  }

  @Override
  public BankPayRecListUseCase get() {
    // Shares one construction path with direct createUseCase() calls.
    return createUseCase();
  }

  public BankPayRecListUseCase createUseCase() {
    BankPayRecListUseCase instance =
        new BankPayRecListUseCase(executorProvider.get(), threadProvider.get());
    // Must follow the constructor, since it writes a field of the finished instance; leaving it
    // out would make execute throw NullPointerException.
    BankPayRecListUseCaseMembersInjector.setRepository(
        instance, bankPayRecRepositoryProvider.get());
    return instance;
  }

  public static BankPayRecListUseCaseFactory create(
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> threadProvider,
      Provider<BankCardRepositoryImpl> bankPayRecRepositoryProvider) {
    return new BankPayRecListUseCaseFactory(
        executorProvider, threadProvider, bankPayRecRepositoryProvider);
  }

  /** Proxies {@link BankPayRecListUseCase#BankPayRecListUseCase} constructor. */
  public static BankPayRecListUseCase newInstance(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Returns an object without its repository; assign one before any execute call.
    return new BankPayRecListUseCase(threadExecutor, postExecutionThread);
  }
}
