/*
 * Builds SearchTabPresenter instances for Dagger: get constructs one with the empty constructor
 * and fills its model field from the provider through SearchTabPresenterMembersInjector.setModel,
 * so each get call yields a new presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTabPresenterFactory implements Factory<SearchTabPresenter> {
  private final Provider<SearchCouponUseCase> provider;

  public SearchTabPresenterFactory(Provider<SearchCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SearchTabPresenter get() {
    SearchTabPresenter instance = new SearchTabPresenter();
    SearchTabPresenterMembersInjector.setModel(instance, provider.get());
    return instance;
  }

  public static SearchTabPresenterFactory create(Provider<SearchCouponUseCase> provider) {
    return new SearchTabPresenterFactory(provider);
  }

  /** Proxies {@link SearchTabPresenter#SearchTabPresenter()}. */
  public static SearchTabPresenter newSearchTabPresenter() {
    // The presenter returned here has a null model until setModel or injectMembers runs.
    return new SearchTabPresenter();
  }
}
