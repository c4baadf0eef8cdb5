/*
 * Fills the three presenter fields of the combined search result activity from three Providers
 * kept since construction. injectMembers gets one presenter from each provider in a fixed order
 * (tab, then suggest-key, then coupon) and routes each through its own static setter, so any one
 * field can also be set alone. The provider and setter names differ from the fields they fill; the
 * comments on the fields below give the mapping.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.SearchCouponPresenter;
import com.belrilin.modules.coupon.presenter.SearchTabPresenter;
import com.belrilin.modules.coupon.presenter.SuggestKeyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllResultActivityInjector implements MembersInjector<SearchAllResultActivity> {
  /**
   * Supplies SearchTabPresenter, which ends up in the activity's searchTabPresenter field.
   */
  private final Provider<SearchTabPresenter> searchResultPresenterProvider;

  /**
   * Supplies SuggestKeyPresenter for the suggestKeyPresenter field, despite the product wording in
   * its name.
   */
  private final Provider<SuggestKeyPresenter> searchProductPresenterProvider;

  private final Provider<SearchCouponPresenter> searchCouponPresenterProvider;

  public SearchAllResultActivityInjector(Provider<SearchTabPresenter> searchResultPresenterProvider, Provider<SuggestKeyPresenter> searchProductPresenterProvider, Provider<SearchCouponPresenter> searchCouponPresenterProvider) {
    this.searchResultPresenterProvider = searchResultPresenterProvider;
    this.searchProductPresenterProvider = searchProductPresenterProvider;
    this.searchCouponPresenterProvider = searchCouponPresenterProvider;
  }

  public static MembersInjector<SearchAllResultActivity> create(Provider<SearchTabPresenter> searchResultPresenterProvider, Provider<SuggestKeyPresenter> searchProductPresenterProvider, Provider<SearchCouponPresenter> searchCouponPresenterProvider) {
    return new SearchAllResultActivityInjector(searchResultPresenterProvider, searchProductPresenterProvider, searchCouponPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAllResultActivity instance) {
    // These are three separate get() calls: if one provider throws, the fields set before it stay
    // set and the later ones are left untouched.
    injectSearchResultPresenter(instance, searchResultPresenterProvider.get());
    injectSearchProductPresenter(instance, searchProductPresenterProvider.get());
    injectSearchCouponPresenter(instance, searchCouponPresenterProvider.get());
  }

  public static void injectSearchResultPresenter(SearchAllResultActivity instance, SearchTabPresenter presenter) {
    instance.searchTabPresenter = presenter;
  }

  public static void injectSearchProductPresenter(SearchAllResultActivity instance,
      SuggestKeyPresenter presenter) {
    instance.suggestKeyPresenter = presenter;
  }

  public static void injectSearchCouponPresenter(SearchAllResultActivity instance,
      SearchCouponPresenter presenter) {
    instance.searchCouponPresenter = presenter;
  }
}
