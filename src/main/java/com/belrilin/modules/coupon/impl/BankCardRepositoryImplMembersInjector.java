/*
 * Assigns the Retrofit field of an already constructed BankCardRepositoryImpl, either through
 * injectMembers with the held provider or directly through the static injectRetrofit that the
 * factory calls.
 */
package com.belrilin.modules.coupon.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BankCardRepositoryImplMembersInjector implements MembersInjector<BankCardRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public BankCardRepositoryImplMembersInjector(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static MembersInjector<BankCardRepositoryImpl> create(Provider<Retrofit> provider) {
    return new BankCardRepositoryImplMembersInjector(provider);
  }

  @Override
  public void injectMembers(BankCardRepositoryImpl instance) {
    injectRetrofit(instance, provider.get());
  }

  public static void injectRetrofit(BankCardRepositoryImpl instance, Retrofit retrofit) {
    // Plain assignment: it overwrites any earlier value, and a null argument is stored as is.
    instance.retrofit = retrofit;
  }
}
