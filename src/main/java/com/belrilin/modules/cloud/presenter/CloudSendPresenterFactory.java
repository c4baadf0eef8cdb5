/*
 * Dagger factory for CloudSendPresenter. get builds a presenter with the no-argument constructor
 * and then sets its cloudService through CloudSendPresenterMembersInjector. create wraps a
 * provider, and newCloudSendPresenter returns a presenter with no use case set.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudSendPresenterFactory implements Factory<CloudSendPresenter> {
  private final Provider<CloudUseCase> provider;

  public CloudSendPresenterFactory(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public CloudSendPresenter get() {
    CloudSendPresenter instance = new CloudSendPresenter();
    // provider.get() runs once per get() call, so whether presenters share one use case depends on
    // that provider.
    CloudSendPresenterMembersInjector.injectCloudService(instance, provider.get());
    return instance;
  }

  public static CloudSendPresenterFactory create(Provider<CloudUseCase> provider) {
    return new CloudSendPresenterFactory(provider);
  }

  /** Proxies {@link CloudSendPresenter#CloudSendPresenter()}. */
  public static CloudSendPresenter newCloudSendPresenter() {
    return new CloudSendPresenter();
  }
}
