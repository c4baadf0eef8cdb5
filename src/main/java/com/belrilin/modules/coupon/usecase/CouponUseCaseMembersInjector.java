/*
 * Sets the repository field of a CouponUseCase, either from its provider via injectMembers and
 * injectRepository, or from an explicit value via the static setRepository used by the factory.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.CouponRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponUseCaseMembersInjector implements MembersInjector<CouponUseCase> {
  private final Provider<CouponRepository> repositoryProvider;

  public CouponUseCaseMembersInjector(Provider<CouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CouponUseCase> create(
      Provider<CouponRepository> repositoryProvider) {
    return new CouponUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CouponUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(CouponUseCase instance) {
    // Asks the provider on every call; the direct write relies on package-private access within
    // this package.
    instance.repository = repositoryProvider.get();
  }

  public static void setRepository(CouponUseCase instance, CouponRepository repository) {
    instance.repository = repository;
  }
}
