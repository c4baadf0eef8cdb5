/*
 * Wraps ApiModule.provideSearchCouponRepository as a Dagger Factory that resolves the
 * implementation lazily on each get() rather than at construction.
 */
package com.belrilin.di.dagger.repository;

import com.belrilin.modules.coupon.impl.SearchCouponRepositoryImpl;
import com.belrilin.modules.coupon.repository.SearchCouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps SearchCouponRepositoryImpl to the SearchCouponRepository interface through ApiModule. A null from the module throws
 * NullPointerException.
 */
public final class SearchCouponRepositoryFactory implements Factory<SearchCouponRepository> {
  private final ApiModule module;

  /**
   * Queried anew on every get() and not stored between calls, so whether two calls see the same
   * object is up to this provider.
   */
  private final Provider<SearchCouponRepositoryImpl> searchCouponProvider;

  public SearchCouponRepositoryFactory(ApiModule module,
      Provider<SearchCouponRepositoryImpl> searchCouponProvider) {
    this.module = module;
    this.searchCouponProvider = searchCouponProvider;
  }

  @Override
  public SearchCouponRepository get() {
    // The provider is called before the module, so a failure while creating
    // SearchCouponRepositoryImpl propagates from here before the null check runs.
    return provideSearchCouponRepository(module, searchCouponProvider.get());
  }

  public static SearchCouponRepositoryFactory create(ApiModule module,
      Provider<SearchCouponRepositoryImpl> searchCouponProvider) {
    return new SearchCouponRepositoryFactory(module, searchCouponProvider);
  }

  public static SearchCouponRepository provideSearchCouponRepository(ApiModule module,
      SearchCouponRepositoryImpl searchCoupon) {
    return Preconditions.checkNotNull(module.provideSearchCouponRepository(searchCoupon), "Cannot return null from a non-@Nullable @Provides method");
  }
}
