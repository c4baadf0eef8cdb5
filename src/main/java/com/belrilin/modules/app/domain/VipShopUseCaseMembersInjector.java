/*
 * Sets the package-private dataSource field of a VipShopUseCase, pulling from the stored provider
 * in injectMembers or taking a ready value in the static injectDataSource, which is what the
 * factory uses.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.modules.app.remote.VipShopRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipShopUseCaseMembersInjector implements MembersInjector<VipShopUseCase> {
  private final Provider<VipShopRepositoryImpl> dataSourceProvider;

  public VipShopUseCaseMembersInjector(Provider<VipShopRepositoryImpl> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<VipShopUseCase> create(Provider<VipShopRepositoryImpl> dataSourceProvider) {
    return new VipShopUseCaseMembersInjector(dataSourceProvider);
  }

  @Override
  public void injectMembers(VipShopUseCase instance) {
    // A fresh provider lookup happens on each injection.
    instance.dataSource = dataSourceProvider.get();
  }

  public static void injectDataSource(VipShopUseCase instance, VipShopRepositoryImpl dataSource) {
    instance.dataSource = dataSource;
  }
}
