/*
 * Assigns the package-private cloudService field of an existing PublicRebatePresenter.
 * injectMembers takes one value from the provider per call and hands it to the static
 * injectCloudService, which the factory also calls directly. Each call overwrites whatever value
 * was there.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicRebatePresenterMembersInjector
    implements MembersInjector<PublicRebatePresenter> {
  private final Provider<CloudUseCase> provider;

  public PublicRebatePresenterMembersInjector(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(PublicRebatePresenter instance) {
    injectCloudService(instance, provider.get());
  }

  public static MembersInjector<PublicRebatePresenter> create(Provider<CloudUseCase> provider) {
    return new PublicRebatePresenterMembersInjector(provider);
  }

  public static void injectCloudService(PublicRebatePresenter instance, CloudUseCase cloudService) {
    instance.cloudService = cloudService;
  }
}
