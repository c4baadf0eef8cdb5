/*
 * Writes a SearchCouponUseCase into SearchCouponPresenter's couponModel field: injectMembers takes
 * one instance from the provider per call, and the static injectModel is reused by
 * SearchCouponPresenterFactory after it constructs the presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.SearchCouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCouponMembersInjector implements MembersInjector<SearchCouponPresenter> {
  private final Provider<SearchCouponUseCase> modelProvider;

  public SearchCouponMembersInjector(Provider<SearchCouponUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(SearchCouponPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<SearchCouponPresenter> create(Provider<SearchCouponUseCase> modelProvider) {
      return new SearchCouponMembersInjector(modelProvider);
  }
  public static void injectModel(SearchCouponPresenter instance, SearchCouponUseCase model) {
    // Needs couponModel to stay package-visible.
    instance.couponModel = model;
  }
}
