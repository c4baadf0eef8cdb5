/*
 * Turns ApiModule's Meituan binding into a Factory. Each get() pulls a value from meituanProvider
 * and returns it under the MeituanRepository type.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.MeituanRepositoryImpl;
import com.belrilin.modules.coupon.repository.MeituanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps MeituanRepositoryImpl to the MeituanRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class MeituanRepositoryFactory implements Factory<MeituanRepository> {
  private final ApiModule module;

  private final Provider<MeituanRepositoryImpl> meituanProvider;

  public MeituanRepositoryFactory(ApiModule module,
      Provider<MeituanRepositoryImpl> meituanProvider) {
    this.module = module;
    this.meituanProvider = meituanProvider;
  }

  @Override
  public MeituanRepository get() {
    return provideMeituanRepository(module, meituanProvider.get());
  }

  /**
   * create only wraps the constructor and checks nothing, so a null module or provider shows up
   * later, on the first get().
   */
  public static MeituanRepositoryFactory create(ApiModule module,
      Provider<MeituanRepositoryImpl> meituanProvider) {
    return new MeituanRepositoryFactory(module, meituanProvider);
  }

  /**
   * Static so the same mapping can be applied to an already built MeituanRepositoryImpl without a
   * Factory instance.
   */
  public static MeituanRepository provideMeituanRepository(ApiModule module,
      MeituanRepositoryImpl meituan) {
    return Preconditions.checkNotNull(module.provideMeituanRepository(meituan), "Cannot return null from a non-@Nullable @Provides method");
  }
}
