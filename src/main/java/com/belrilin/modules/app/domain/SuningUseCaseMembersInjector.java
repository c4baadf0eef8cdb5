/*
 * Writes the package-private dataSource field of a SuningUseCase, either from the stored provider
 * in injectMembers or, in the static injectDataSource that the factory calls, from a value the
 * caller has already obtained.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.modules.app.remote.SuningCouponRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuningUseCaseMembersInjector implements MembersInjector<SuningUseCase> {
  private final Provider<SuningCouponRepositoryImpl> dataSourceProvider;

  public SuningUseCaseMembersInjector(Provider<SuningCouponRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<SuningUseCase> create(Provider<SuningCouponRepositoryImpl> dataSourceProvider) {
    return new SuningUseCaseMembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(SuningUseCase instance) {
    // The provider is asked again on each call, so each injection may receive a different
    // repository object.
    instance.dataSource = dataSourceProvider.get();
  }

  public static void injectDataSource(SuningUseCase instance, SuningCouponRepositoryImpl dataSource) {
    instance.dataSource = dataSource;
  }
}
