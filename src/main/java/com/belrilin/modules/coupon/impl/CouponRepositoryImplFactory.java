/*
 * Creates CouponRepositoryImpl objects for the injection graph: get() goes to createInstance(),
 * which builds a bare instance through newInstance() and then hands it a Retrofit from the
 * provider via CouponRepositoryImplMembersInjector. A fresh instance is made on every get().
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponRepositoryImplFactory implements Factory<CouponRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public CouponRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public CouponRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link CouponRepositoryImpl}. */
  public CouponRepositoryImpl createInstance() {
    // Injecting right after construction means the returned object already has its retrofit field
    // set.
    CouponRepositoryImpl couponRepositoryImpl = newInstance();
    CouponRepositoryImplMembersInjector.injectRetrofit(couponRepositoryImpl, provider.get());
    return couponRepositoryImpl;
  }

  public static CouponRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new CouponRepositoryImplFactory(provider);
  }

  /** Proxies to {@link CouponRepositoryImpl#CouponRepositoryImpl()} */
  public static CouponRepositoryImpl newInstance() {
    return new CouponRepositoryImpl();
  }
}
