/*
 * Dagger members injector that sets the repository field of CollectListUseCase from a provider.
 * The factory reuses its static injectRepository method right after construction.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.modules.app.repository.CollectListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectListUseCaseMembersInjector implements MembersInjector<CollectListUseCase> {
  private final Provider<CollectListRepository> repositoryProvider;

  public CollectListUseCaseMembersInjector(Provider<CollectListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CollectListUseCase> create(Provider<CollectListRepository> repositoryProvider) {
    return new CollectListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CollectListUseCase instance) {
    // Calls the provider's get once on each injection, so whether instances are shared depends on
    // how that provider was built.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so the factory can inject without creating an injector object. It overwrites any value
   * already held in the field.
   */
  public static void injectRepository(CollectListUseCase instance, CollectListRepository repository) {
    instance.repository = repository;
  }
}
