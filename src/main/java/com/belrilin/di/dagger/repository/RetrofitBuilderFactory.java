/*
 * Exposes AppModule.provideRetrofitBuilder() as a factory, null-checking each result.
 */
package com.belrilin.di.dagger.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  public RetrofitBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module);
  }

  public static RetrofitBuilderFactory create(AppModule module) {
    return new RetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(AppModule module) {
    // Each module call builds a new Builder with a new OkHttpClient and no base URL, so the caller
    // must set baseUrl() before build().
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
