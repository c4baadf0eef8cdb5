/*
 * Supplies WealCouponRepositoryImpl instances: createInstance() builds one through newInstance()
 * and then writes the provider's Retrofit into it with WealCouponRepositoryImplMembersInjector.
 * get() returns that result, so each call makes a separate object.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WealCouponRepositoryImplFactory implements Factory<WealCouponRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public WealCouponRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public WealCouponRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link WealCouponRepositoryImpl}. */
  public WealCouponRepositoryImpl createInstance() {
    // Until the following injection, this object's retrofit is null and every repository method
    // would throw NullPointerException.
    WealCouponRepositoryImpl wealCouponRepositoryImpl = newInstance();
    WealCouponRepositoryImplMembersInjector.injectRetrofit(wealCouponRepositoryImpl, provider.get());
    return wealCouponRepositoryImpl;
  }

  public static WealCouponRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new WealCouponRepositoryImplFactory(provider);
  }

  /** Proxies to {@link WealCouponRepositoryImpl#WealCouponRepositoryImpl()} */
  public static WealCouponRepositoryImpl newInstance() {
    return new WealCouponRepositoryImpl();
  }
}
