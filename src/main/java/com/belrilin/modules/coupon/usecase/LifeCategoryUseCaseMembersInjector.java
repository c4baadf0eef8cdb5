/*
 * Sets the repository field of a LifeCategoryUseCase, either from the stored provider via
 * injectMembers and injectRepository, or from an explicit argument via the static setRepository
 * that the factory calls.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCategoryUseCaseMembersInjector
    implements MembersInjector<LifeCategoryUseCase> {
  private final Provider<LifeCouponRepository> repositoryProvider;

  public LifeCategoryUseCaseMembersInjector(
      Provider<LifeCouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LifeCategoryUseCase> create(
      Provider<LifeCouponRepository> repositoryProvider) {
    return new LifeCategoryUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LifeCategoryUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(LifeCategoryUseCase instance) {
    // Every call asks the provider again; the direct write is allowed because the field is
    // package-private here.
    instance.repository = repositoryProvider.get();
  }

  public static void setRepository(
      LifeCategoryUseCase instance, LifeCouponRepository repository) {
    instance.repository = repository;
  }
}
