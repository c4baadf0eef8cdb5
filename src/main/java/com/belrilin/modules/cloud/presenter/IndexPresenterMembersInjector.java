/*
 * Injects the use case into the package-private cloudService field of an existing IndexPresenter.
 * injectMembers fetches one value from the provider per call and hands it to the static
 * injectCloudService, which the factory also uses and which overwrites any earlier value.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexPresenterMembersInjector
    implements MembersInjector<IndexPresenter> {
  private final Provider<CloudUseCase> provider;

  public IndexPresenterMembersInjector(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(IndexPresenter instance) {
    injectCloudService(instance, provider.get());
  }

  public static MembersInjector<IndexPresenter> create(Provider<CloudUseCase> provider) {
    return new IndexPresenterMembersInjector(provider);
  }

  public static void injectCloudService(IndexPresenter instance, CloudUseCase cloudService) {
    instance.cloudService = cloudService;
  }
}
