/*
 * Fills the configRepository field of a CouponConfigUseCase, either from the held provider through
 * injectMembers and injectRepository or from a supplied value through the static setRepository
 * that the factory calls.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.impl.InitRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponConfigUseCaseMembersInjector
    implements MembersInjector<CouponConfigUseCase> {
  private final Provider<InitRepositoryImpl> configRepositoryProvider;

  public CouponConfigUseCaseMembersInjector(
      Provider<InitRepositoryImpl> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<CouponConfigUseCase> create(
      Provider<InitRepositoryImpl> configRepositoryProvider) {
    return new CouponConfigUseCaseMembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(CouponConfigUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(CouponConfigUseCase instance) {
    // A new provider.get() on each call; the assignment compiles because the field is
    // package-private and shares this package.
    instance.configRepository = configRepositoryProvider.get();
  }

  public static void setRepository(
      CouponConfigUseCase instance, InitRepositoryImpl configRepository) {
    instance.configRepository = configRepository;
  }
}
