/*
 * Dagger factory for PublicRebatePresenter. get builds a presenter with the no-argument
 * constructor, then sets its cloudService from a single provider.get() through
 * PublicRebatePresenterMembersInjector before returning it. create wraps a provider, and
 * newPublicRebatePresenter returns a presenter with cloudService still null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicRebatePresenterFactory implements Factory<PublicRebatePresenter> {
  private final Provider<CloudUseCase> provider;

  public PublicRebatePresenterFactory(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public PublicRebatePresenter get() {
    PublicRebatePresenter instance = new PublicRebatePresenter();
    PublicRebatePresenterMembersInjector.injectCloudService(instance, provider.get());
    return instance;
  }

  public static PublicRebatePresenterFactory create(Provider<CloudUseCase> provider) {
    return new PublicRebatePresenterFactory(provider);
  }

  /** Proxies {@link PublicRebatePresenter#PublicRebatePresenter()}. */
  public static PublicRebatePresenter newPublicRebatePresenter() {
    return new PublicRebatePresenter();
  }
}
