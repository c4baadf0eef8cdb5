/*
 * Supplies a ZyCartRepository: get() takes a ZyCartRepositoryImpl from the provider and passes it
 * through the module's provideZyCartRepository. The static create and provide methods let callers
 * build the factory or bind an instance they already hold without a factory object. No result is
 * stored, so every get() repeats the provider call and the module call.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.di.ZyCartRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps ZyCartRepositoryImpl to the ZyCartRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZyCartRepositoryFactory implements Factory<ZyCartRepository> {
  private final ApiModule module;

  /**
   * Queried once per get(); the factory never holds the implementation itself.
   */
  private final Provider<ZyCartRepositoryImpl> cartProvider;

  public ZyCartRepositoryFactory(ApiModule module, Provider<ZyCartRepositoryImpl> cartProvider) {
    this.module = module;
    this.cartProvider = cartProvider;
  }

  @Override
  public ZyCartRepository get() {
    return provideZyCartRepository(module, cartProvider.get());
  }

  public static ZyCartRepositoryFactory create(ApiModule module, Provider<ZyCartRepositoryImpl> cartProvider) {
    return new ZyCartRepositoryFactory(module, cartProvider);
  }

  public static ZyCartRepository provideZyCartRepository(ApiModule module, ZyCartRepositoryImpl cart) {
    // Any object the module returns passes unchanged; only null is stopped here.
    return Preconditions.checkNotNull(module.provideZyCartRepository(cart), "Cannot return null from a non-@Nullable @Provides method");
  }
}
