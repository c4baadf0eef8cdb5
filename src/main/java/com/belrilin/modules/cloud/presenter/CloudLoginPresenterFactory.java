/*
 * Builds CloudLoginPresenter for dagger: createPresenter, also reached through get, constructs a
 * presenter and then sets its useCase from the provider through
 * CloudLoginPresenterMembersInjector. Each call yields a new presenter. newInstance skips
 * injection, leaving useCase null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudLoginPresenterFactory implements Factory {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CloudLoginPresenterFactory(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public CloudLoginPresenter createPresenter() {
    CloudLoginPresenter instance = new CloudLoginPresenter();
    // The use case is set after construction because the presenter receives it as a field, not a
    // constructor argument.
    CloudLoginPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static CloudLoginPresenterFactory create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudLoginPresenterFactory(useCaseProvider);
  }

  /** Proxies {@link CloudLoginPresenter#CloudLoginPresenter()}. */
  public static CloudLoginPresenter newInstance() {
    return new CloudLoginPresenter();
  }
}
