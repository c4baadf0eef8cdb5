package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new SearchCouponPresenter and fills model from the provider at that
 * moment, so every instance gets its own injection.
 */
public final class SearchCouponPresenterFactory implements Factory<SearchCouponPresenter> {
  private final Provider<SearchCouponUseCase> provider;

  public SearchCouponPresenterFactory(Provider<SearchCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SearchCouponPresenter get() {
    SearchCouponPresenter instance = new SearchCouponPresenter();
    SearchCouponPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static SearchCouponPresenterFactory create(Provider<SearchCouponUseCase> provider) {
    return new SearchCouponPresenterFactory(provider);
  }

  /** Proxies {@link SearchCouponPresenter#SearchCouponPresenter()}. */
  public static SearchCouponPresenter newSearchCouponPresenter() {
    // model stays null here until setModel or injectMembers fills it.
    return new SearchCouponPresenter();
  }
}
