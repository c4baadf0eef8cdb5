package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repository field on an existing CouponItemUseCase2 (the life-coupon use case).
 */
public final class LifeCouponUseCase_MembersInjector implements MembersInjector<CouponItemUseCase2> {
  private final Provider<LifeCouponRepository> repositoryProvider;

  public LifeCouponUseCase_MembersInjector(Provider<LifeCouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CouponItemUseCase2> create(Provider<LifeCouponRepository> repositoryProvider) {
    return new LifeCouponUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CouponItemUseCase2 instance) {
    injectRepository(instance);
  }

  /**
   * Asks the provider again on each call.
   */
  public void injectRepository(CouponItemUseCase2 lifeCouponUseCase) {
    injectRepository(lifeCouponUseCase, repositoryProvider.get());
  }

  /**
   * Plain assignment, so the repository field must be visible from this package.
   */
  public static void injectRepository(CouponItemUseCase2 lifeCouponUseCase,
      LifeCouponRepository repository) {
    lifeCouponUseCase.repository = repository;
  }
}
