/*
 * Builds BankCardRepositoryImpl instances for dependency injection: get() delegates to
 * createInstance(), which constructs the object with newInstance() and then injects a Retrofit
 * taken from the provider. Each call to get() yields a new instance and asks the provider again.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BankCardRepositoryImplFactory implements Factory<BankCardRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public BankCardRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public BankCardRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link BankCardRepositoryImpl}. */
  public BankCardRepositoryImpl createInstance() {
    // Construction must come before injection; an instance from newInstance() alone still has a
    // null retrofit field.
    BankCardRepositoryImpl bankCardRepositoryImpl = newInstance();
    BankCardRepositoryImplMembersInjector.injectRetrofit(bankCardRepositoryImpl, provider.get());
    return bankCardRepositoryImpl;
  }

  public static BankCardRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new BankCardRepositoryImplFactory(provider);
  }

  /** Proxies to {@link BankCardRepositoryImpl#BankCardRepositoryImpl()} */
  public static BankCardRepositoryImpl newInstance() {
    return new BankCardRepositoryImpl();
  }
}
