/*
 * Supplies a HotKeyRepository: a HotKeyRepositoryImpl from the provider is passed to
 * ApiModule.provideHotKeyRepository, and the result is returned after a null check. create() and
 * the static provide method repeat the path without a factory instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.HotKeyRepositoryImpl;
import com.belrilin.modules.coupon.repository.HotKeyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotKeyRepositoryFactory implements Factory<HotKeyRepository> {
  private final ApiModule module;

  private final Provider<HotKeyRepositoryImpl> hotKeyProvider;

  public HotKeyRepositoryFactory(ApiModule module,
      Provider<HotKeyRepositoryImpl> hotKeyProvider) {
    this.module = module;
    this.hotKeyProvider = hotKeyProvider;
  }

  @Override
  public HotKeyRepository get() {
    // The impl is obtained before the module runs, and neither is stored, so each get() repeats
    // both steps.
    return provideHotKeyRepository(module, hotKeyProvider.get());
  }

  public static HotKeyRepositoryFactory create(ApiModule module,
      Provider<HotKeyRepositoryImpl> hotKeyProvider) {
    return new HotKeyRepositoryFactory(module, hotKeyProvider);
  }

  public static HotKeyRepository provideHotKeyRepository(ApiModule module, HotKeyRepositoryImpl hotKey) {
    return Preconditions.checkNotNull(module.provideHotKeyRepository(hotKey), "Cannot return null from a non-@Nullable @Provides method");
  }
}
