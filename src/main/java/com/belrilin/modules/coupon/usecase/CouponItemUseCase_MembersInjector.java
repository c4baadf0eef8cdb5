/*
 * Fills CouponItemUseCase.repository. injectMembers and the instance injectRepository take a
 * SuperHotRepositoryImpl from the provider on each call and delegate to the static
 * injectRepository. That static method is the only place here that writes the field, and the
 * factory also calls it with a value it fetched itself.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.impl.SuperHotRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponItemUseCase_MembersInjector implements MembersInjector<CouponItemUseCase> {
  private final Provider<SuperHotRepositoryImpl> repositoryProvider;

  public CouponItemUseCase_MembersInjector(Provider<SuperHotRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CouponItemUseCase> create(
      Provider<SuperHotRepositoryImpl> repositoryProvider) {
    return new CouponItemUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CouponItemUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(CouponItemUseCase couponItemUseCase) {
    injectRepository(couponItemUseCase, repositoryProvider.get());
  }

  public static void injectRepository(CouponItemUseCase couponItemUseCase,
      SuperHotRepositoryImpl repository) {
    couponItemUseCase.repository = repository;
  }
}
