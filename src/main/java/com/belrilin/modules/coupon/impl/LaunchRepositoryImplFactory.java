/*
 * Provides LaunchRepositoryImpl for dependency injection in two steps inside createInstance():
 * construct with newInstance(), then assign a Retrofit from the provider through
 * LaunchRepositoryImplMembersInjector. get() calls createInstance(), so each request for the type
 * yields a new object.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LaunchRepositoryImplFactory implements Factory<LaunchRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public LaunchRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public LaunchRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link LaunchRepositoryImpl}. */
  public LaunchRepositoryImpl createInstance() {
    // newInstance() leaves retrofit null; the next line is what makes loadLaunch usable.
    LaunchRepositoryImpl launchRepositoryImpl = newInstance();
    LaunchRepositoryImplMembersInjector.injectRetrofit(launchRepositoryImpl, provider.get());
    return launchRepositoryImpl;
  }

  public static LaunchRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new LaunchRepositoryImplFactory(provider);
  }

  /** Proxies to {@link LaunchRepositoryImpl#LaunchRepositoryImpl()} */
  public static LaunchRepositoryImpl newInstance() {
    return new LaunchRepositoryImpl();
  }
}
