/*
 * Supplies a CloudRepository built by ApiModule.provideCloudRepository from a CloudRepositoryImpl
 * that the provider hands over on each get(); a null result becomes a NullPointerException.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.cloud.di.CloudRepositoryImpl;
import com.belrilin.modules.cloud.repository.CloudRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudRepositoryFactory implements Factory<CloudRepository> {
  private final ApiModule module;

  private final Provider<CloudRepositoryImpl> cloudProvider;

  public CloudRepositoryFactory(ApiModule module, Provider<CloudRepositoryImpl> cloudProvider) {
    this.module = module;
    this.cloudProvider = cloudProvider;
  }

  @Override
  public CloudRepository get() {
    return provideCloudRepository(module, cloudProvider.get());
  }

  public static CloudRepositoryFactory create(ApiModule module,
      Provider<CloudRepositoryImpl> cloudProvider) {
    return new CloudRepositoryFactory(module, cloudProvider);
  }

  /**
   * Static so it can be called directly with any module and impl; it adds nothing beyond the null
   * check.
   */
  public static CloudRepository provideCloudRepository(ApiModule module, CloudRepositoryImpl cloud) {
    return Preconditions.checkNotNull(module.provideCloudRepository(cloud), "Cannot return null from a non-@Nullable @Provides method");
  }
}
