/*
 * Fills the injected field of an existing CollectListPresent. injectMembers asks the provider for
 * a use case on each call and passes it to the static setDomain, which the factory also calls
 * directly. Sharing the presenter's package lets it assign the package-private domain field.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.CollectListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectListPresentMembersInjector implements MembersInjector<CollectListPresent> {
  private final Provider<CollectListUseCase> provider;

  public CollectListPresentMembersInjector(Provider<CollectListUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CollectListPresent> create(Provider<CollectListUseCase> provider) {
    return new CollectListPresentMembersInjector(provider);
  }

  @Override
  public void injectMembers(CollectListPresent instance) {
    injectDomain(instance);
  }

  public void injectDomain(CollectListPresent instance) {
    setDomain(instance, provider.get());
  }

  public static void setDomain(CollectListPresent instance, CollectListUseCase domain) {
    instance.domain = domain;
  }
}
