/*
 * Dagger members injector that sets AddressRepositoryImpl's package-visible retrofitBuilder field.
 * injectMembers asks the Provider for a builder on each call and passes it to the static
 * setRetrofitBuilder. AddressRepositoryFactory calls that same setter right after construction, so
 * both injection paths assign the field in the same way.
 */
package com.belrilin.modules.zy.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressRepositoryMembersInjector
    implements MembersInjector<AddressRepositoryImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AddressRepositoryMembersInjector(Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public void injectMembers(AddressRepositoryImpl instance) {
    setRetrofitBuilder(instance, retrofitBuilderProvider.get());
  }

  public static MembersInjector<AddressRepositoryImpl> create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AddressRepositoryMembersInjector(retrofitBuilderProvider);
  }

  public static void setRetrofitBuilder(
      AddressRepositoryImpl instance, Retrofit.Builder retrofitBuilder) {
    instance.retrofitBuilder = retrofitBuilder;
  }
}
