/*
 * Writes the use case into the package-private cloudService field of an existing
 * CloudSendPresenter. injectMembers takes one value from the provider per call, and the static
 * injectCloudService does the same write for the factory with a value it already holds.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudSendPresenterMembersInjector
    implements MembersInjector<CloudSendPresenter> {
  private final Provider<CloudUseCase> provider;

  public CloudSendPresenterMembersInjector(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(CloudSendPresenter instance) {
    injectCloudService(instance, provider.get());
  }

  public static MembersInjector<CloudSendPresenter> create(Provider<CloudUseCase> provider) {
    return new CloudSendPresenterMembersInjector(provider);
  }

  public static void injectCloudService(CloudSendPresenter instance, CloudUseCase cloudService) {
    // Overwrites any earlier value, and a null argument is stored as given.
    instance.cloudService = cloudService;
  }
}
