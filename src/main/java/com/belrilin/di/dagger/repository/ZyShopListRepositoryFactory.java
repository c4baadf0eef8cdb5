/*
 * Supplies a ZyShopListRepository by resolving a ZyShopListRepositoryImpl from shopListProvider
 * and passing it through the module's provideZyShopListRepository. get() delegates to the static
 * provide method, so both routes behave the same for the same module and implementation. The
 * factory stores only its two constructor arguments and caches nothing, so each get() repeats both
 * calls.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.zy.di.ZyShopListRepositoryImpl;
import com.belrilin.modules.zy.repository.ZyShopListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps ZyShopListRepositoryImpl to the ZyShopListRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class ZyShopListRepositoryFactory implements Factory<ZyShopListRepository> {
  private final ApiModule module;

  private final Provider<ZyShopListRepositoryImpl> shopListProvider;

  public ZyShopListRepositoryFactory(ApiModule module, Provider<ZyShopListRepositoryImpl> shopListProvider) {
    this.module = module;
    this.shopListProvider = shopListProvider;
  }

  @Override
  public ZyShopListRepository get() {
    // The provider is consulted afresh on each call, so scoping, if any, lives in the provider.
    return provideZyShopListRepository(module, shopListProvider.get());
  }

  public static ZyShopListRepositoryFactory create(ApiModule module, Provider<ZyShopListRepositoryImpl> shopListProvider) {
    return new ZyShopListRepositoryFactory(module, shopListProvider);
  }

  public static ZyShopListRepository provideZyShopListRepository(ApiModule module, ZyShopListRepositoryImpl shopList) {
    // A non-null module result is returned unchanged; null never leaves this method.
    return Preconditions.checkNotNull(module.provideZyShopListRepository(shopList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
