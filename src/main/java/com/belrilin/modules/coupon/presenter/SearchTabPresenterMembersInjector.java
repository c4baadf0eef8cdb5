/*
 * Fills the model field of an existing SearchTabPresenter with a SearchCouponUseCase taken from a
 * Provider. The factory reuses the static setModel after constructing its own instances.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTabPresenterMembersInjector implements MembersInjector<SearchTabPresenter> {
  private final Provider<SearchCouponUseCase> provider;

  public SearchTabPresenterMembersInjector(Provider<SearchCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SearchTabPresenter instance) {
    setModel(instance, provider.get());
  }

  public static MembersInjector<SearchTabPresenter> create(Provider<SearchCouponUseCase> provider) {
    return new SearchTabPresenterMembersInjector(provider);
  }

  /** Injects the "model" property. */
  public static void setModel(SearchTabPresenter instance, SearchCouponUseCase model) {
    // This is a direct field write, so model must stay non-private and this class must share the
    // presenter's package.
    instance.model = model;
  }
}
