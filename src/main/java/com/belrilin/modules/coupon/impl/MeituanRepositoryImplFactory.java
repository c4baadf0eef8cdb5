/*
 * Creates MeituanRepositoryImpl by calling its constructor with provider.get(), so each get()
 * returns a new repository holding the Retrofit the provider gave at that moment; there is no
 * separate member injection step.
 */
package com.belrilin.modules.coupon.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeituanRepositoryImplFactory implements Factory<MeituanRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public MeituanRepositoryImplFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeituanRepositoryImpl get() {
    return new MeituanRepositoryImpl(retrofitProvider.get());
  }

  public static MeituanRepositoryImplFactory create(Provider<Retrofit> retrofitProvider) {
    return new MeituanRepositoryImplFactory(retrofitProvider);
  }
}
