/*
 * Sets the repository field of an existing AppUseCase from a provider. injectMembers resolves the
 * provider and delegates to the static injectRepository, which the factory also calls directly.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.modules.app.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUseCase_MembersInjector implements MembersInjector<AppUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public AppUseCase_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AppUseCase> create(Provider<AppRepository> repositoryProvider) {
    return new AppUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AppUseCase instance) {
    // Reads the provider on each call, so injecting twice may set a different repository.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AppUseCase instance, AppRepository repository) {
    // Writes the field directly, which works because the field is package-private and this class
    // shares its package.
    instance.repository = repository;
  }
}
