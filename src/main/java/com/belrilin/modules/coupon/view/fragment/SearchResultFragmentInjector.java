/*
 * Gives a SearchResultFragment its two presenters for Dagger: one for the coupon search and one
 * for hot keys. The injector stores a Provider for each. Every injectMembers call takes one
 * instance from each provider and writes them into the fragment's non-private searchPresent and
 * hotKeyPresent fields.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.HotKeyPresenter;
import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragmentInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<SearchCouponPresenter> searchPresentProvider;

  private final Provider<HotKeyPresenter> hotKeyPresentProvider;

  /**
   * The argument order is search first and hot key second, and create() passes the arguments
   * through in that same order.
   */
  public SearchResultFragmentInjector(Provider<SearchCouponPresenter> searchPresentProvider,
      Provider<HotKeyPresenter> hotKeyPresentProvider) {
    this.searchPresentProvider = searchPresentProvider;
    this.hotKeyPresentProvider = hotKeyPresentProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<SearchCouponPresenter> searchPresentProvider,
      Provider<HotKeyPresenter> hotKeyPresentProvider) {
    return new SearchResultFragmentInjector(searchPresentProvider, hotKeyPresentProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SearchResultFragment instance) {
    // The search presenter is assigned before the hot key presenter. If the search provider
    // throws, the hot key field is left untouched.
    setSearchPresent(instance, searchPresentProvider.get());
    setHotKeyPresent(instance, hotKeyPresentProvider.get());
  }

  /**
   * This setter and the next are static and independent, so either field can be set alone without
   * an injector.
   */
  public static void setSearchPresent(SearchResultFragment instance,
      SearchCouponPresenter searchPresent) {
    instance.searchPresent = searchPresent;
  }

  public static void setHotKeyPresent(SearchResultFragment instance,
      HotKeyPresenter hotKeyPresent) {
    instance.hotKeyPresent = hotKeyPresent;
  }
}
