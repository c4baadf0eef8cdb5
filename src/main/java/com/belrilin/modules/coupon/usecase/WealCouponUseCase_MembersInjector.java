/*
 * Sets WealCouponUseCase.repository. injectMembers runs the instance injectRepository, which
 * fetches a WealCouponRepository from the provider every time and passes it to the static
 * injectRepository, the one method that writes the field. The factory bypasses the provider here
 * and calls that static method with its own repository.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.WealCouponRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WealCouponUseCase_MembersInjector implements MembersInjector<WealCouponUseCase> {
  private final Provider<WealCouponRepository> repositoryProvider;

  public WealCouponUseCase_MembersInjector(Provider<WealCouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WealCouponUseCase> create(
      Provider<WealCouponRepository> repositoryProvider) {
    return new WealCouponUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WealCouponUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(WealCouponUseCase wealCouponUseCase) {
    injectRepository(wealCouponUseCase, repositoryProvider.get());
  }

  public static void injectRepository(WealCouponUseCase wealCouponUseCase,
      WealCouponRepository repository) {
    wealCouponUseCase.repository = repository;
  }
}
