/*
 * Builds CloudRecordPresenter for dagger: createPresenter, also reached through get, constructs a
 * presenter and then sets its useCase from the provider through
 * CloudRecordPresenterMembersInjector. Each call yields a new presenter. newInstance skips
 * injection, leaving useCase null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudRecordPresenterFactory implements Factory {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CloudRecordPresenterFactory(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public CloudRecordPresenter createPresenter() {
    CloudRecordPresenter instance = new CloudRecordPresenter();
    // Injection comes after construction because useCase is a field set from outside, not a
    // constructor parameter.
    CloudRecordPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static CloudRecordPresenterFactory create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudRecordPresenterFactory(useCaseProvider);
  }

  /** Proxies {@link CloudRecordPresenter#CloudRecordPresenter()}. */
  public static CloudRecordPresenter newInstance() {
    return new CloudRecordPresenter();
  }
}
