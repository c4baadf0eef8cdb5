/*
 * Sets the package-private retrofit field of an existing CouponRepositoryImpl; injectMembers pulls
 * the value from the stored provider, while the static injectRetrofit takes it directly and is
 * what the factory uses.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponRepositoryImplMembersInjector implements MembersInjector<CouponRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public CouponRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CouponRepositoryImpl> create(Provider<Retrofit> provider) {
    return new CouponRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(CouponRepositoryImpl instance) {
    injectRetrofit(instance, provider.get());
  }

  /**
   * Plain assignment, so calling it twice keeps the last Retrofit.
   */
  public static void injectRetrofit(CouponRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
