/*
 * Sets ChargePresenter's useCase field after construction. injectMembers casts its untyped
 * argument, so anything other than a ChargePresenter throws ClassCastException. inject reads the
 * provider on every call, and the static injectUseCase is shared with ChargePresenterFactory.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargePresenterMembersInjector implements MembersInjector {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((ChargePresenter) instance);
  }

  public ChargePresenterMembersInjector(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ChargePresenter> create(Provider<CloudUseCase> useCaseProvider) {
    return new ChargePresenterMembersInjector(useCaseProvider);
  }

  public void inject(ChargePresenter instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /** Proxies {@link ChargePresenter#useCase}. */
  public static void injectUseCase(ChargePresenter instance, CloudUseCase useCase) {
    // A plain field write works because useCase is package-private and this class is in the same
    // package.
    instance.useCase = useCase;
  }
}
