/*
 * Sets CloudRecordPresenter's useCase field after construction. injectMembers casts an untyped
 * argument and throws ClassCastException for any other type. inject reads the provider on each
 * call. The static injectUseCase is also used by CloudRecordPresenterFactory.
 */
package com.belrilin.modules.cloud.presenter;

import com.belrilin.modules.cloud.service.CloudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudRecordPresenterMembersInjector implements MembersInjector {
  private final Provider<CloudUseCase> useCaseProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((CloudRecordPresenter) instance);
  }

  public CloudRecordPresenterMembersInjector(Provider<CloudUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<CloudRecordPresenter> create(Provider<CloudUseCase> useCaseProvider) {
    return new CloudRecordPresenterMembersInjector(useCaseProvider);
  }

  public void inject(CloudRecordPresenter instance) {
    injectUseCase(instance, useCaseProvider.get());
  }

  /** Proxies {@link CloudRecordPresenter#useCase}. */
  public static void injectUseCase(CloudRecordPresenter instance, CloudUseCase useCase) {
    // A direct write is possible because the field is package-private and this class is in the
    // same package.
    instance.useCase = useCase;
  }
}
