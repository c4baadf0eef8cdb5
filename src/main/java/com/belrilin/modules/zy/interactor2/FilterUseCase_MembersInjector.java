/*
 * Supplies the ZyRepository field of FilterUseCase after construction. injectMembers takes the
 * value from the stored provider; the static injectRepository takes a value from the caller.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterUseCase_MembersInjector implements MembersInjector<FilterUseCase> {
  private final Provider<ZyRepository> repositoryProvider;

  public FilterUseCase_MembersInjector(Provider<ZyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FilterUseCase> create(Provider<ZyRepository> repositoryProvider) {
    return new FilterUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FilterUseCase instance) {
    // Asks the provider again on each call; whether it returns the same repository depends on how
    // that provider is bound.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FilterUseCase instance, ZyRepository repository) {
    instance.repository = repository;
  }
}
