/*
 * Assigns SearchCouponUseCase.repository. injectMembers goes through the instance
 * injectRepository, which pulls a SearchCouponRepository from the provider on each call. The
 * static injectRepository does the actual write and is the method the factory calls with a
 * repository it already holds. Injecting twice replaces the field with the provider's second
 * value.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.modules.coupon.repository.SearchCouponRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCouponUseCase_MembersInjector implements MembersInjector<SearchCouponUseCase> {
  private final Provider<SearchCouponRepository> repositoryProvider;

  public SearchCouponUseCase_MembersInjector(Provider<SearchCouponRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SearchCouponUseCase> create(
      Provider<SearchCouponRepository> repositoryProvider) {
    return new SearchCouponUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SearchCouponUseCase instance) {
    injectRepository(instance);
  }

  public void injectRepository(SearchCouponUseCase searchCouponUseCase) {
    injectRepository(searchCouponUseCase, repositoryProvider.get());
  }

  public static void injectRepository(SearchCouponUseCase searchCouponUseCase,
      SearchCouponRepository repository) {
    searchCouponUseCase.repository = repository;
  }
}
