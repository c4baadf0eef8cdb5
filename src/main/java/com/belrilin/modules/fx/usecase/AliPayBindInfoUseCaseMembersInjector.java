/*
 * Sets the repository field of an AliPayBindInfoUseCase that is already constructed. injectMembers
 * and the instance injectRepository fetch a value from the provider on each call. The static
 * injectRepository assigns a given repository directly and is the path the factory uses.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.modules.fx.repository.AliPayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliPayBindInfoUseCaseMembersInjector implements MembersInjector<AliPayBindInfoUseCase> {
  private final Provider<AliPayRepository> repositoryProvider;

  public AliPayBindInfoUseCaseMembersInjector(Provider<AliPayRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AliPayBindInfoUseCase> create(Provider<AliPayRepository> repositoryProvider) {
      return new AliPayBindInfoUseCaseMembersInjector(
            repositoryProvider);
  }

  @Override
  public void injectMembers(AliPayBindInfoUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(AliPayBindInfoUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AliPayBindInfoUseCase instance, AliPayRepository repository) {
    instance.repository = repository;
  }
}
