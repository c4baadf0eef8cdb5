/*
 * Sets CloudUseCase's repository field after construction. injectMembers casts its untyped
 * argument and throws ClassCastException for any other type. inject reads the provider on each
 * call. The static injectRepository is also used by CloudUseCaseFactory.
 */
package com.belrilin.modules.cloud.service;

import com.belrilin.modules.cloud.repository.CloudRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudUseCaseMembersInjector implements MembersInjector {
  private final Provider<CloudRepository> repositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((CloudUseCase) instance);
  }

  public CloudUseCaseMembersInjector(Provider<CloudRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CloudUseCase> create(Provider<CloudRepository> repositoryProvider) {
    return new CloudUseCaseMembersInjector(repositoryProvider);
  }

  public void inject(CloudUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /** Proxies {@link CloudUseCase#repository}. */
  public static void injectRepository(CloudUseCase instance, CloudRepository repository) {
    // A direct write is possible because the field is package-private and this class is in the
    // same package.
    instance.repository = repository;
  }
}
