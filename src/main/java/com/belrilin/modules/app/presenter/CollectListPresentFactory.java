/*
 * Builds a CollectListPresent for Dagger. get constructs it with the no-argument constructor and
 * then sets domain from the provider through the members injector's static setter. newInstance
 * skips that step, so its result has a null domain until something injects it.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.CollectListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectListPresentFactory implements Factory<CollectListPresent> {
  private final Provider<CollectListUseCase> provider;

  public CollectListPresentFactory(Provider<CollectListUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public CollectListPresent get() {  return createPresent();  }
  public CollectListPresent createPresent() {
    CollectListPresent instance = new CollectListPresent();
    CollectListPresentMembersInjector.setDomain(instance, provider.get());
    return instance;
  }

  public static CollectListPresentFactory create(Provider<CollectListUseCase> provider) {
    return new CollectListPresentFactory(provider);
  }

  public static CollectListPresent newInstance() {
    return new CollectListPresent();
  }
}
