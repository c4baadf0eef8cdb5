/*
 * Sets the retrofit field of an existing AccountEntryRepositoryImpl: injectMembers asks the
 * provider for a Retrofit on each call and passes it to injectRetrofit, which the factory also
 * calls directly. That class sits in another package, so the field must be public for this
 * assignment to compile.
 */
package com.belrilin.modules.app.impl.nrw;

import com.belrilin.modules.app.data.nrw.AccountEntryRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountEntryRepositoryImplMembersInjector implements MembersInjector<AccountEntryRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountEntryRepositoryImplMembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<AccountEntryRepositoryImpl> create(Provider<Retrofit> retrofitProvider) {
    return new AccountEntryRepositoryImplMembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(AccountEntryRepositoryImpl instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(AccountEntryRepositoryImpl instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
