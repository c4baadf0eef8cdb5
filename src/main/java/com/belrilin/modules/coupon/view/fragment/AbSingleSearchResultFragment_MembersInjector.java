/*
 * Dagger members injector for AbSingleSearchResultFragment: create wraps a presenter provider, and
 * injectMembers takes one AbListCouponPresenter from it and writes it into the fragment's
 * abListPresent field through the static helper.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.AbListCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbSingleSearchResultFragment_MembersInjector implements MembersInjector<AbSingleSearchResultFragment> {
  private final Provider<AbListCouponPresenter> abListPresentProvider;

  public AbSingleSearchResultFragment_MembersInjector(
      Provider<AbListCouponPresenter> abListPresentProvider) {
    this.abListPresentProvider = abListPresentProvider;
  }

  public static MembersInjector<AbSingleSearchResultFragment> create(
      Provider<AbListCouponPresenter> abListPresentProvider) {
    return new AbSingleSearchResultFragment_MembersInjector(abListPresentProvider);
  }

  @Override
  public void injectMembers(AbSingleSearchResultFragment instance) {
    // The provider is asked again on each call, so whether two fragments share a presenter depends
    // on how that provider is scoped.
    injectAbListPresent(instance, abListPresentProvider.get());
  }

  public static void injectAbListPresent(AbSingleSearchResultFragment instance,
      AbListCouponPresenter abListPresent) {
    instance.abListPresent = abListPresent;
  }
}
