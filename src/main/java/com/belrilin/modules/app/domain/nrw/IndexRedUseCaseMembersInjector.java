/*
 * Writes the package-private repository field of an IndexRedUseCase, from the stored provider in
 * injectMembers or from a value already in hand in the static injectRepository that the factory
 * uses.
 */
package com.belrilin.modules.app.domain.nrw;

import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexRedUseCaseMembersInjector implements MembersInjector<IndexRedUseCase> {
  private final Provider<IndexRedListRepository> repositoryProvider;

  public IndexRedUseCaseMembersInjector(Provider<IndexRedListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IndexRedUseCase> create(Provider<IndexRedListRepository> repositoryProvider) {
    return new IndexRedUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IndexRedUseCase instance) {
    // Each call asks the provider again.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(IndexRedUseCase instance, IndexRedListRepository repository) {
    instance.repository = repository;
  }
}
