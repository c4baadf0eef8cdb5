/*
 * Dagger factory that builds an AccountEntryRepositoryImpl on each get() call: newInstance() runs
 * the no-argument constructor, then the Retrofit from retrofitProvider is written into its field.
 * The static create and newInstance let graph code build the factory or a bare, uninjected
 * instance.
 */
package com.belrilin.modules.app.impl.nrw;

import com.belrilin.modules.app.data.nrw.AccountEntryRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountEntryRepositoryImplFactory implements Factory<AccountEntryRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountEntryRepositoryImplFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountEntryRepositoryImpl get() {
    AccountEntryRepositoryImpl instance = newInstance();
    // Injection must follow construction because the constructor takes no Retrofit; skipping this
    // leaves the field null.
    AccountEntryRepositoryImplMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static AccountEntryRepositoryImplFactory create(Provider<Retrofit> retrofitProvider) {
    return new AccountEntryRepositoryImplFactory(retrofitProvider);
  }

  public static AccountEntryRepositoryImpl newInstance() {
    return new AccountEntryRepositoryImpl();
  }
}
