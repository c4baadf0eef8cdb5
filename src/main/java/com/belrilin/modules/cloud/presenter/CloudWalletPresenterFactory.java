/*
 * Dagger factory for CloudWalletPresenter. get calls the no-argument constructor, sets
 * cloudService with a value from the provider through CloudWalletPresenterMembersInjector, and
 * returns the presenter. create wraps a provider in a new factory, and newCloudWalletPresenter
 * returns a presenter whose cloudService is still null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudWalletPresenterFactory implements Factory<CloudWalletPresenter> {
  private final Provider<CloudUseCase> provider;

  public CloudWalletPresenterFactory(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public CloudWalletPresenter get() {
    CloudWalletPresenter instance = new CloudWalletPresenter();
    CloudWalletPresenterMembersInjector.injectCloudService(instance, provider.get());
    return instance;
  }

  public static CloudWalletPresenterFactory create(Provider<CloudUseCase> provider) {
    return new CloudWalletPresenterFactory(provider);
  }

  /** Proxies {@link CloudWalletPresenter#CloudWalletPresenter()}. */
  public static CloudWalletPresenter newCloudWalletPresenter() {
    return new CloudWalletPresenter();
  }
}
