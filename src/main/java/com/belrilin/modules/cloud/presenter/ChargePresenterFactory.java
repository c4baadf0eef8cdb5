/*
 * Builds ChargePresenter for dagger: createPresenter, which get also reaches, runs the no-argument
 * constructor and then sets useCase through ChargePresenterMembersInjector. Each call returns a
 * new presenter. newInstance only constructs, so its result keeps useCase null until something
 * injects it.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargePresenterFactory implements Factory {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public ChargePresenterFactory(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public ChargePresenter createPresenter() {
    ChargePresenter instance = new ChargePresenter();
    // Injection has to follow construction because useCase is a field rather than a constructor
    // parameter.
    ChargePresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
    return instance;
  }

  public static ChargePresenterFactory create(Provider<CloudUseCase> useCaseProvider) {
    return new ChargePresenterFactory(useCaseProvider);
  }

  /** Proxies {@link ChargePresenter#ChargePresenter()}. */
  public static ChargePresenter newInstance() {
    return new ChargePresenter();
  }
}
