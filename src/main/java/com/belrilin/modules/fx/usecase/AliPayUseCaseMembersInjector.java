/*
 * Fills the repository field of an existing AliPayUseCase. The instance methods draw a repository
 * from the provider on every call and pass it to the static injectRepository. That static method
 * writes the package-private field directly, and the factory calls it itself.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.modules.fx.repository.AliPayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliPayUseCaseMembersInjector implements MembersInjector<AliPayUseCase> {
  private final Provider<AliPayRepository> repositoryProvider;

  public AliPayUseCaseMembersInjector(Provider<AliPayRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AliPayUseCase> create(Provider<AliPayRepository> repositoryProvider) {
      return new AliPayUseCaseMembersInjector(
            repositoryProvider);
  }

  @Override
  public void injectMembers(AliPayUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(AliPayUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AliPayUseCase instance, AliPayRepository repository) {
    instance.repository = repository;
  }
}
