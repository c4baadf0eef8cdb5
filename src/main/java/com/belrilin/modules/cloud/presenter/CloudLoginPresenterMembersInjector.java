/*
 * Sets CloudLoginPresenter's useCase field after construction. injectMembers casts an untyped
 * argument and throws ClassCastException for any other type. inject reads the provider on each
 * call. The static injectUseCase is also used by CloudLoginPresenterFactory.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudLoginPresenterMembersInjector implements MembersInjector {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((CloudLoginPresenter) instance);
  }

  public CloudLoginPresenterMembersInjector(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CloudLoginPresenter> create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudLoginPresenterMembersInjector(useCaseProvider);
  }

  public void inject(CloudLoginPresenter instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /** Proxies {@link CloudLoginPresenter#useCase}. */
  public static void injectUseCase(CloudLoginPresenter instance, CloudUseCase useCase) {
    // A direct write is possible because the field is package-private and this class is in the
    // same package.
    instance.useCase = useCase;
  }
}
