/*
 * Assigns the repository field of a HotKeyUseCase2, either from the stored provider through
 * injectMembers and injectRepository or from the value given to the static setRepository, which
 * the factory calls.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.HotKeyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotKeyUseCaseMembersInjector implements MembersInjector<HotKeyUseCase2> {
  private final Provider<HotKeyRepository> repositoryProvider;

  public HotKeyUseCaseMembersInjector(
      Provider<HotKeyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HotKeyUseCase2> create(
      Provider<HotKeyRepository> repositoryProvider) {
    return new HotKeyUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HotKeyUseCase2 instance) {
    injectRepository(instance);
  }

  public void injectRepository(HotKeyUseCase2 instance) {
    // Each call fetches from the provider again; access works since the field is package-private
    // in this package.
    instance.repository = repositoryProvider.get();
  }

  public static void setRepository(
      HotKeyUseCase2 instance, HotKeyRepository repository) {
    instance.repository = repository;
  }
}
