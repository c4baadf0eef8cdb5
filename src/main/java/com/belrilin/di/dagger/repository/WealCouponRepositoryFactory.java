/*
 * Exposes the WealCouponRepository binding from ApiModule as a Factory that resolves the
 * implementation only when get() is called.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.WealCouponRepositoryImpl;
import com.belrilin.modules.coupon.repository.WealCouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps WealCouponRepositoryImpl to the WealCouponRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class WealCouponRepositoryFactory implements Factory<WealCouponRepository> {
  /**
   * Used only as the receiver of provideWealCouponRepository. ApiModule has no state, so any
   * instance gives the same mapping.
   */
  private final ApiModule module;

  private final Provider<WealCouponRepositoryImpl> wealCouponProvider;

  public WealCouponRepositoryFactory(ApiModule module,
      Provider<WealCouponRepositoryImpl> wealCouponProvider) {
    this.module = module;
    this.wealCouponProvider = wealCouponProvider;
  }

  @Override
  public WealCouponRepository get() {
    return provideWealCouponRepository(module, wealCouponProvider.get());
  }

  public static WealCouponRepositoryFactory create(ApiModule module,
      Provider<WealCouponRepositoryImpl> wealCouponProvider) {
    return new WealCouponRepositoryFactory(module, wealCouponProvider);
  }

  /**
   * Calls the module method directly and checks its result, giving the same outcome as get() for a
   * WealCouponRepositoryImpl the caller supplies.
   */
  public static WealCouponRepository provideWealCouponRepository(ApiModule module,
      WealCouponRepositoryImpl wealCoupon) {
    return Preconditions.checkNotNull(module.provideWealCouponRepository(wealCoupon), "Cannot return null from a non-@Nullable @Provides method");
  }
}
