/*
 * Builds LifeCouponRepositoryImpl for the injection graph; get() runs createInstance(), which
 * calls the package-private constructor through newInstance() and then sets the Retrofit from the
 * provider with LifeCouponRepositoryImplMembersInjector. A new instance is built on every get().
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LifeCouponRepositoryImplFactory implements Factory<LifeCouponRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public LifeCouponRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public LifeCouponRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link LifeCouponRepositoryImpl}. */
  public LifeCouponRepositoryImpl createInstance() {
    LifeCouponRepositoryImpl lifeCouponRepositoryImpl = newInstance();
    LifeCouponRepositoryImplMembersInjector.injectRetrofit(lifeCouponRepositoryImpl, provider.get());
    return lifeCouponRepositoryImpl;
  }

  public static LifeCouponRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new LifeCouponRepositoryImplFactory(provider);
  }

  /** Proxies to {@link LifeCouponRepositoryImpl#LifeCouponRepositoryImpl()} */
  public static LifeCouponRepositoryImpl newInstance() {
    return new LifeCouponRepositoryImpl();
  }
}
