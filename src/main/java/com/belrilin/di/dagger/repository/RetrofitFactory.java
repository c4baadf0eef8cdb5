/*
 * Exposes AppModule.provideRetrofit() as a Retrofit factory, null-checking each result.
 */
package com.belrilin.di.dagger.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public RetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static RetrofitFactory create(AppModule module) {
    return new RetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(AppModule module) {
    // Calling the module directly runs createOkHttpClient again, so each call yields a Retrofit
    // with its own OkHttpClient and cache.
    return Preconditions.checkNotNull(module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
