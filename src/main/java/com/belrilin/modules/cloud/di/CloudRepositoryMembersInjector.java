/*
 * Writes the Retrofit builder and app object straight into the package-private fields of a
 * CloudRepositoryImpl. injectMembers pulls one value from each provider per call, while
 * CloudRepositoryFactory also calls the static injectBuilder and injectApp directly. It must share
 * a package with CloudRepositoryImpl for these field writes to compile.
 */
package com.belrilin.modules.cloud.di;

import com.lorridor.XsjApp;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CloudRepositoryMembersInjector implements MembersInjector<CloudRepositoryImpl> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<XsjApp> appProvider;

  public CloudRepositoryMembersInjector(
      Provider<Retrofit.Builder> builderProvider, Provider<XsjApp> appProvider) {
    this.builderProvider = builderProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<CloudRepositoryImpl> create(
      Provider<Retrofit.Builder> builderProvider, Provider<XsjApp> appProvider) {
    return new CloudRepositoryMembersInjector(builderProvider, appProvider);
  }

  @Override
  public void injectMembers(CloudRepositoryImpl instance) {
    injectBuilder(instance, builderProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectBuilder(
      CloudRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    // Overwrites any earlier value without a null check.
    instance.retrofitBuilder = retrofitBuilder;
  }

  public static void injectApp(CloudRepositoryImpl instance, XsjApp xsjApp) {
    instance.xsjApp = xsjApp;
  }
}
