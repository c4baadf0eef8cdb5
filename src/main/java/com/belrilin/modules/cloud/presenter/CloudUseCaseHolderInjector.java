/*
 * Sets the cloudService field of a SingleRebatePresenter to a CloudUseCase taken from the
 * provider. injectMembers casts its untyped argument to SingleRebatePresenter, so any other object
 * throws ClassCastException. inject reads the provider afresh on each call. The static
 * injectUseCase can be called directly with a ready use case.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudUseCaseHolderInjector implements MembersInjector {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((SingleRebatePresenter) instance);
  }

  public CloudUseCaseHolderInjector(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<SingleRebatePresenter> create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudUseCaseHolderInjector(useCaseProvider);
  }

  public void inject(SingleRebatePresenter instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /** Proxies {@link SingleRebatePresenter#cloudService}. */
  public static void injectUseCase(SingleRebatePresenter instance, CloudUseCase useCase) {
    // The target field is cloudService, not useCase as in the other presenters.
    instance.cloudService = useCase;
  }
}
