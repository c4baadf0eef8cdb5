/*
 * Writes HotKeyUseCase.repository. injectMembers calls the instance injectRepository, which takes
 * a HotKeyRepository from the provider and passes it to the static injectRepository for the single
 * assignment. The factory uses that static form with its own value.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.HotKeyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotKeyUseCase_MembersInjector implements MembersInjector<HotKeyUseCase> {
  private final Provider<HotKeyRepository> repositoryProvider;

  public HotKeyUseCase_MembersInjector(Provider<HotKeyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HotKeyUseCase> create(
      Provider<HotKeyRepository> repositoryProvider) {
    return new HotKeyUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HotKeyUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(HotKeyUseCase hotKeyUseCase) {
    injectRepository(hotKeyUseCase, repositoryProvider.get());
  }

  public static void injectRepository(HotKeyUseCase hotKeyUseCase,
      HotKeyRepository repository) {
    hotKeyUseCase.repository = repository;
  }
}
