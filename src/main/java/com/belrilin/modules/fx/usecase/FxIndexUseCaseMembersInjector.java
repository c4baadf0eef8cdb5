/*
 * Injects the repository into an existing FxIndexUseCase. injectMembers delegates to the instance
 * injectRepository, which asks the provider for a repository each time and hands it to the static
 * overload. That overload, which the factory also calls, assigns the package-private field
 * directly.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.modules.fx.repository.FxIndexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxIndexUseCaseMembersInjector implements MembersInjector<FxIndexUseCase> {
  private final Provider<FxIndexRepository> repositoryProvider;

  public FxIndexUseCaseMembersInjector(Provider<FxIndexRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FxIndexUseCase> create(Provider<FxIndexRepository> repositoryProvider) {
      return new FxIndexUseCaseMembersInjector(
            repositoryProvider);
  }

  @Override
  public void injectMembers(FxIndexUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(FxIndexUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FxIndexUseCase instance, FxIndexRepository repository) {
    instance.repository = repository;
  }
}
