/*
 * Builds a RedRepositoryImpl in two steps: the no-argument constructor, then
 * RedRepositoryImplMembersInjector setting retrofit. The object is usable only after both steps,
 * which get() always performs in that order.
 */
package com.belrilin.modules.app.data.nrw;

import com.belrilin.modules.app.impl.nrw.RedRepositoryImplMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedRepositoryImpl_Factory implements Factory<RedRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public RedRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedRepositoryImpl get() {
    RedRepositoryImpl instance = newInstance();
    // Without this step every repository method would dereference a null retrofit.
    RedRepositoryImplMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static RedRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RedRepositoryImpl_Factory(retrofitProvider);
  }

  /**
   * Creates the bare object only; a caller using this directly must set retrofit itself.
   */
  public static RedRepositoryImpl newInstance() {
    return new RedRepositoryImpl();
  }
}
