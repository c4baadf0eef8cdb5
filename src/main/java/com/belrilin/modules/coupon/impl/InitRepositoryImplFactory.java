/*
 * Produces InitRepositoryImpl instances: createInstance() calls the no-argument constructor
 * through newInstance() and then stores provider.get() into the instance with
 * InitRepositoryImplMembersInjector. get() returns that result, so no instance is shared between
 * calls.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InitRepositoryImplFactory implements Factory<InitRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public InitRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public InitRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link InitRepositoryImpl}. */
  public InitRepositoryImpl createInstance() {
    // Order matters: the injector needs an existing object to write into.
    InitRepositoryImpl initRepositoryImpl = newInstance();
    InitRepositoryImplMembersInjector.injectRetrofit(initRepositoryImpl, provider.get());
    return initRepositoryImpl;
  }

  public static InitRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new InitRepositoryImplFactory(provider);
  }

  /** Proxies to {@link InitRepositoryImpl#InitRepositoryImpl()} */
  public static InitRepositoryImpl newInstance() {
    return new InitRepositoryImpl();
  }
}
