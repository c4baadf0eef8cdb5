/*
 * Dagger factory for IndexPresenter. Each get call constructs a presenter and sets its
 * cloudService from one provider.get() through IndexPresenterMembersInjector. create wraps a
 * provider, and newIndexPresenter returns a presenter whose cloudService is null.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPresenterFactory implements Factory<IndexPresenter> {
  private final Provider<CloudUseCase> provider;

  public IndexPresenterFactory(Provider<CloudUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public IndexPresenter get() {
    IndexPresenter instance = new IndexPresenter();
    IndexPresenterMembersInjector.injectCloudService(instance, provider.get());
    return instance;
  }

  public static IndexPresenterFactory create(Provider<CloudUseCase> provider) {
    return new IndexPresenterFactory(provider);
  }

  /** Proxies {@link IndexPresenter#IndexPresenter()}. */
  public static IndexPresenter newIndexPresenter() {
    return new IndexPresenter();
  }
}
