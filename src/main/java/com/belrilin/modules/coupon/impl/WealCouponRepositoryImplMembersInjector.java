/*
 * Sets the package-private retrofit field of an already built WealCouponRepositoryImpl;
 * injectMembers supplies the value from its provider, and the static injectRetrofit, used directly
 * by WealCouponRepositoryImplFactory, takes it as an argument.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WealCouponRepositoryImplMembersInjector implements MembersInjector<WealCouponRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public WealCouponRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WealCouponRepositoryImpl> create(Provider<Retrofit> provider) {
    return new WealCouponRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(WealCouponRepositoryImpl instance) {
    injectRetrofit(instance, provider.get());
  }

  public static void injectRetrofit(WealCouponRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
