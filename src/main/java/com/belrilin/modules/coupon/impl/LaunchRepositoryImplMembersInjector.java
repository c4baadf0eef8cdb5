/*
 * Assigns the package-private retrofit field of a LaunchRepositoryImpl after construction:
 * injectMembers reads the value from its provider, and the static injectRetrofit, used by the
 * factory, takes it as an argument.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LaunchRepositoryImplMembersInjector implements MembersInjector<LaunchRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public LaunchRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LaunchRepositoryImpl> create(Provider<Retrofit> provider) {
    return new LaunchRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(LaunchRepositoryImpl instance) {
    injectRetrofit(instance, provider.get());
  }

  public static void injectRetrofit(LaunchRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
