/*
 * Builds CloudIndexPresenter for dagger: createPresenter, also reached through get, constructs a
 * presenter and then sets its useCase from the provider through
 * CloudIndexPresenterMembersInjector. Each call yields a new presenter. newInstance skips
 * injection, leaving useCase null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudIndexPresenterFactory implements Factory {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CloudIndexPresenterFactory(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public CloudIndexPresenter createPresenter() {
    CloudIndexPresenter instance = new CloudIndexPresenter();
    // The provider is read per presenter, so whether presenters share a use case depends on how
    // the provider is bound.
    CloudIndexPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static CloudIndexPresenterFactory create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudIndexPresenterFactory(useCaseProvider);
  }

  /** Proxies {@link CloudIndexPresenter#CloudIndexPresenter()}. */
  public static CloudIndexPresenter newInstance() {
    return new CloudIndexPresenter();
  }
}
