/*
 * Supplies a CouponRepository by handing a CouponRepositoryImpl from the provider to
 * ApiModule.provideCouponRepository and returning the null-checked result. create() and the static
 * provide method give the same path without a factory instance.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.CouponRepositoryImpl;
import com.belrilin.modules.coupon.repository.CouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<CouponRepository> {
  private final ApiModule module;

  private final Provider<CouponRepositoryImpl> couponProvider;

  public CouponRepositoryFactory(ApiModule module, Provider<CouponRepositoryImpl> couponProvider) {
    this.module = module;
    this.couponProvider = couponProvider;
  }

  @Override
  public CouponRepository get() {
    // Both the provider call and the module call happen anew on every get(), since this class
    // holds no result.
    return provideCouponRepository(module, couponProvider.get());
  }

  public static CouponRepositoryFactory create(ApiModule module,
      Provider<CouponRepositoryImpl> couponProvider) {
    return new CouponRepositoryFactory(module, couponProvider);
  }

  public static CouponRepository provideCouponRepository(ApiModule module, CouponRepositoryImpl coupon) {
    return Preconditions.checkNotNull(module.provideCouponRepository(coupon), "Cannot return null from a non-@Nullable @Provides method");
  }
}
