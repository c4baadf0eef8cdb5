/*
 * Writes a Retrofit into the retrofit field of an InitRepositoryImpl after it is constructed;
 * injectMembers uses the held provider, and the static injectRetrofit takes the value directly,
 * which is how InitRepositoryImplFactory uses it.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InitRepositoryImplMembersInjector implements MembersInjector<InitRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public InitRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<InitRepositoryImpl> create(Provider<Retrofit> provider) {
    return new InitRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(InitRepositoryImpl instance) {
    injectRetrofit(instance, provider.get());
  }

  public static void injectRetrofit(InitRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
