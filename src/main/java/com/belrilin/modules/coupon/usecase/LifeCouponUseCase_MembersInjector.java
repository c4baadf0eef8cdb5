/*
 * Sets the repository field of a LifeCouponUseCase to a LifeCouponRepository. injectMembers leads
 * to the instance injectRepository, which fetches a value from the provider on every call and
 * hands it to the static injectRepository, where the one assignment happens. Callers that already
 * hold a repository can call the static method directly.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.LifeCouponRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCouponUseCase_MembersInjector implements MembersInjector<LifeCouponUseCase> {
  private final Provider<LifeCouponRepository> repositoryProvider;

  public LifeCouponUseCase_MembersInjector(Provider<LifeCouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LifeCouponUseCase> create(Provider<LifeCouponRepository> repositoryProvider) {
    return new LifeCouponUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LifeCouponUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(LifeCouponUseCase lifeCouponUseCase) {
    injectRepository(lifeCouponUseCase, repositoryProvider.get());
  }

  public static void injectRepository(LifeCouponUseCase lifeCouponUseCase,
      LifeCouponRepository repository) {
    lifeCouponUseCase.repository = repository;
  }
}
