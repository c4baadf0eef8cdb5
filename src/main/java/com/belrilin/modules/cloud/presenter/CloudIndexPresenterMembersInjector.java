/*
 * Sets CloudIndexPresenter's useCase field after construction. injectMembers casts an untyped
 * argument and throws ClassCastException for any other type. inject reads the provider on each
 * call. The static injectUseCase is also used by CloudIndexPresenterFactory.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudIndexPresenterMembersInjector implements MembersInjector {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((CloudIndexPresenter) instance);
  }

  public CloudIndexPresenterMembersInjector(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CloudIndexPresenter> create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudIndexPresenterMembersInjector(useCaseProvider);
  }

  public void inject(CloudIndexPresenter instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /** Proxies {@link CloudIndexPresenter#useCase}. */
  public static void injectUseCase(CloudIndexPresenter instance, CloudUseCase useCase) {
    // A direct write is possible because the field is package-private and this class is in the
    // same package.
    instance.useCase = useCase;
  }
}
