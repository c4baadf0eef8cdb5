/*
 * Adapts ApiModule.provideLifeCouponRepository to Dagger's Factory contract: get() pulls an
 * implementation from the provider and runs it through the module method.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.LifeCouponRepositoryImpl;
import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps LifeCouponRepositoryImpl to the LifeCouponRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class LifeCouponRepositoryFactory implements Factory<LifeCouponRepository> {
  private final ApiModule module;

  /**
   * Supplies the implementation on each get(). This class keeps no copy of it, so reuse depends
   * entirely on this provider.
   */
  private final Provider<LifeCouponRepositoryImpl> lifeCouponProvider;

  public LifeCouponRepositoryFactory(ApiModule module,
      Provider<LifeCouponRepositoryImpl> lifeCouponProvider) {
    this.module = module;
    this.lifeCouponProvider = lifeCouponProvider;
  }

  @Override
  public LifeCouponRepository get() {
    return provideLifeCouponRepository(module, lifeCouponProvider.get());
  }

  public static LifeCouponRepositoryFactory create(ApiModule module,
      Provider<LifeCouponRepositoryImpl> lifeCouponProvider) {
    return new LifeCouponRepositoryFactory(module, lifeCouponProvider);
  }

  public static LifeCouponRepository provideLifeCouponRepository(ApiModule module,
      LifeCouponRepositoryImpl lifeCoupon) {
    // The message string is what the exception carries when ApiModule.provideLifeCouponRepository
    // returns null.
    return Preconditions.checkNotNull(module.provideLifeCouponRepository(lifeCoupon), "Cannot return null from a non-@Nullable @Provides method");
  }
}
