/*
 * Dagger factory for SingleRebatePresenter. get constructs a presenter, passes it with one value
 * from the provider to CloudUseCaseHolderInjector.injectUseCase, and returns it. create wraps a
 * provider, and newSingleRebatePresenter returns a presenter that has not gone through
 * injectUseCase.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleRebatePresenterFactory implements Factory<SingleRebatePresenter> {
  private final Provider<CloudUseCase> provider;

  public SingleRebatePresenterFactory(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SingleRebatePresenter get() {
    SingleRebatePresenter instance = new SingleRebatePresenter();
    // provider.get() runs on every get() call, so whether presenters share one use case depends on
    // that provider.
    CloudUseCaseHolderInjector.injectUseCase(instance, provider.get());
    return instance;
  }

  public static SingleRebatePresenterFactory create(Provider<CloudUseCase> provider) {
    return new SingleRebatePresenterFactory(provider);
  }

  /** Proxies {@link SingleRebatePresenter#SingleRebatePresenter()}. */
  public static SingleRebatePresenter newSingleRebatePresenter() {
    return new SingleRebatePresenter();
  }
}
