/*
 * Turns an AliPayRepositoryImpl from the provider into the AliPayRepository that
 * ApiModule.provideAliPayRepository returns, null-checking the result. create() and the static
 * provide method mirror the constructor and get() for callers without an instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.fx.remote.AliPayRepositoryImpl;
import com.belrilin.modules.fx.repository.AliPayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AliPayRepositoryFactory implements Factory<AliPayRepository> {
  private final ApiModule module;

  private final Provider<AliPayRepositoryImpl> aliPayProvider;

  public AliPayRepositoryFactory(ApiModule module,
      Provider<AliPayRepositoryImpl> aliPayProvider) {
    this.module = module;
    this.aliPayProvider = aliPayProvider;
  }

  @Override
  public AliPayRepository get() {
    // The impl is fetched first, then passed to the module; each get() repeats both steps because
    // this class keeps no instance.
    return provideAliPayRepository(module, aliPayProvider.get());
  }

  public static AliPayRepositoryFactory create(ApiModule module,
      Provider<AliPayRepositoryImpl> aliPayProvider) {
    return new AliPayRepositoryFactory(module, aliPayProvider);
  }

  public static AliPayRepository provideAliPayRepository(ApiModule module,
      AliPayRepositoryImpl aliPay) {
    return Preconditions.checkNotNull(module.provideAliPayRepository(aliPay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
