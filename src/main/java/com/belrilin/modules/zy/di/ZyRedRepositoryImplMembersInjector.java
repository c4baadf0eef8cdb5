/*
 * Injects the Retrofit.Builder into ZyRedRepositoryImpl for Dagger. injectMembers reads the
 * provider each time it runs and delegates to the static injectRetrofitBuilder, the same helper
 * ZyRedRepositoryImplFactory uses right after construction.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZyRedRepositoryImplMembersInjector implements MembersInjector<ZyRedRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZyRedRepositoryImplMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<ZyRedRepositoryImpl> create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZyRedRepositoryImplMembersInjector(retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(ZyRedRepositoryImpl instance) {  
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static void injectRetrofitBuilder(ZyRedRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // Plain field assignment: a later injection overwrites the earlier builder.
    instance.retrofitBuilder = retrofitBuilder;
  }
}
