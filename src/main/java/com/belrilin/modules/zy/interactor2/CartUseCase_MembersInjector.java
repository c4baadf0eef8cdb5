/*
 * Sets the ZyCartRepository field of CartUseCase after the object is constructed. injectMembers
 * pulls a value from the provider on each call. injectRepository assigns a value supplied by the
 * caller, as CartUseCase_Factory does.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZyCartRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartUseCase_MembersInjector implements MembersInjector<CartUseCase> {
  private final Provider<ZyCartRepository> repositoryProvider;

  public CartUseCase_MembersInjector(Provider<ZyCartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CartUseCase> create(
      Provider<ZyCartRepository> repositoryProvider) {
    return new CartUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CartUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CartUseCase instance, ZyCartRepository repository) {
    // A direct write to the package-private field, so this class must stay in the same package as
    // CartUseCase.
    instance.repository = repository;
  }
}
