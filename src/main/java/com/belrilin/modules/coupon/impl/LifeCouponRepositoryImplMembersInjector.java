/*
 * Stores a Retrofit in the retrofit field of a constructed LifeCouponRepositoryImpl, either from
 * the held provider through injectMembers or from an explicit argument through the static
 * injectRetrofit, which LifeCouponRepositoryImplFactory calls.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LifeCouponRepositoryImplMembersInjector implements MembersInjector<LifeCouponRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public LifeCouponRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LifeCouponRepositoryImpl> create(Provider<Retrofit> provider) {
    return new LifeCouponRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(LifeCouponRepositoryImpl instance) {
    injectRetrofit(instance, provider.get());
  }

  public static void injectRetrofit(LifeCouponRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
