/*
 * Fills the repository field of AddressUseCase after construction. injectMembers fetches a
 * repository from the provider on each call. The static injectRepository assigns a repository the
 * caller already holds, and AddressUseCase_Factory uses that path.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZyAddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 功能描述: 地址相关接口
 */
public final class AddressUseCase_MembersInjector
    implements MembersInjector<AddressUseCase> {
  private final Provider<ZyAddressRepository> repositoryProvider;

  public AddressUseCase_MembersInjector(Provider<ZyAddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddressUseCase> create(
      Provider<ZyAddressRepository> repositoryProvider) {
    return new AddressUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddressUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AddressUseCase instance,
      ZyAddressRepository repository) {
    // Writes the package-private field directly, which works only from the same package.
    instance.repository = repository;
  }
}
