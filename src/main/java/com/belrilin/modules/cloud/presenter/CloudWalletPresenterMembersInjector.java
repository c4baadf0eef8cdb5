/*
 * Assigns the package-private cloudService field of an already built CloudWalletPresenter.
 * injectMembers draws one value from the provider on every call and passes it to the static
 * injectCloudService, which the factory also calls directly. Each write replaces any earlier
 * value.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudWalletPresenterMembersInjector
    implements MembersInjector<CloudWalletPresenter> {
  private final Provider<CloudUseCase> provider;

  public CloudWalletPresenterMembersInjector(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(CloudWalletPresenter instance) {
    injectCloudService(instance, provider.get());
  }

  public static MembersInjector<CloudWalletPresenter> create(Provider<CloudUseCase> provider) {
    return new CloudWalletPresenterMembersInjector(provider);
  }

  public static void injectCloudService(CloudWalletPresenter instance, CloudUseCase cloudService) {
    instance.cloudService = cloudService;
  }
}
