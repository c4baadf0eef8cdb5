/*
 * Supplies HotKeyRepositoryImpl to the injection graph by constructing it through newInstance()
 * and then setting its Retrofit from the provider with HotKeyRepositoryImplMembersInjector; get()
 * simply calls createInstance(), so every call returns a new object.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HotKeyRepositoryImplFactory implements Factory<HotKeyRepositoryImpl> {
  private final Provider<Retrofit> provider;

  public HotKeyRepositoryImplFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public HotKeyRepositoryImpl get() {
    return createInstance();
  }

  /** Creates a new instance of {@link HotKeyRepositoryImpl}. */
  public HotKeyRepositoryImpl createInstance() {
    // The constructor takes nothing, so the Retrofit dependency can only arrive in the next step.
    HotKeyRepositoryImpl hotKeyRepositoryImpl = newInstance();
    HotKeyRepositoryImplMembersInjector.injectRetrofit(hotKeyRepositoryImpl, provider.get());
    return hotKeyRepositoryImpl;
  }

  public static HotKeyRepositoryImplFactory create(Provider<Retrofit> provider) {
    return new HotKeyRepositoryImplFactory(provider);
  }

  /** Proxies to {@link HotKeyRepositoryImpl#HotKeyRepositoryImpl()} */
  public static HotKeyRepositoryImpl newInstance() {
    return new HotKeyRepositoryImpl();
  }
}
