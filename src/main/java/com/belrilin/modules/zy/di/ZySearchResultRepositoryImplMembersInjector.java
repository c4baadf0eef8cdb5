/*
 * Sets the retrofitBuilder field of ZySearchResultRepositoryImpl for Dagger. injectMembers obtains
 * a builder from the provider on each call and forwards it to the static injectRetrofitBuilder,
 * which ZySearchResultRepositoryImplFactory also calls right after constructing an instance.
 */
package com.belrilin.modules.zy.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ZySearchResultRepositoryImplMembersInjector implements MembersInjector<ZySearchResultRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ZySearchResultRepositoryImplMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) { 
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<ZySearchResultRepositoryImpl> create(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ZySearchResultRepositoryImplMembersInjector(retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(ZySearchResultRepositoryImpl instance) {  
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static void injectRetrofitBuilder(ZySearchResultRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // Plain assignment, so injecting a second time keeps only the later builder.
    instance.retrofitBuilder = retrofitBuilder;
  }
}
