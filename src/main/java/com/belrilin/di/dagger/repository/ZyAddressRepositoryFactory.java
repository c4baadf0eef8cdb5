/*
 * Supplies a ZyAddressRepository by taking an AddressRepositoryImpl from the provider and handing
 * it to the module's provide method. get() delegates to the static provideZyAddressRepository, so
 * both routes give the same result for the same inputs. Each get() asks the provider anew and
 * keeps no reference to what it returned, so any single-instance rule comes from the provider or a
 * surrounding scope.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.repository.AddressRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps AddressRepositoryImpl to the ZyAddressRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZyAddressRepositoryFactory implements Factory<ZyAddressRepository> {
  private final ApiModule module;

  private final Provider<AddressRepositoryImpl> addressProvider;

  public ZyAddressRepositoryFactory(ApiModule module, Provider<AddressRepositoryImpl> addressProvider) {
    this.module = module;
    this.addressProvider = addressProvider;
  }

  @Override
  public ZyAddressRepository get() {
    // Resolves the implementation before calling the module; the module receives a ready object
    // and never sees the provider.
    return provideZyAddressRepository(module, addressProvider.get());
  }

  public static ZyAddressRepositoryFactory create(ApiModule module, Provider<AddressRepositoryImpl> addressProvider) {
    return new ZyAddressRepositoryFactory(module, addressProvider);
  }

  public static ZyAddressRepository provideZyAddressRepository(ApiModule module, AddressRepositoryImpl address) {
    // The message names the rule broken, not the binding, so the stack trace shows which
    // repository came back null.
    return Preconditions.checkNotNull(module.provideZyAddressRepository(address), "Cannot return null from a non-@Nullable @Provides method");
  }
}
