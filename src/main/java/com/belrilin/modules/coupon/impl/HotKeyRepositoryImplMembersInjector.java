/*
 * Fills the retrofit field of a constructed HotKeyRepositoryImpl, taking the value from its
 * provider in injectMembers or from the argument in the static injectRetrofit that
 * HotKeyRepositoryImplFactory calls.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotKeyRepositoryImplMembersInjector implements MembersInjector<HotKeyRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public HotKeyRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HotKeyRepositoryImpl> create(Provider<Retrofit> provider) {
    return new HotKeyRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(HotKeyRepositoryImpl instance) {
    // Asks the provider on each call, so each instance gets whatever Retrofit the provider returns
    // at that moment.
    injectRetrofit(instance, provider.get());
  }

  public static void injectRetrofit(HotKeyRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
