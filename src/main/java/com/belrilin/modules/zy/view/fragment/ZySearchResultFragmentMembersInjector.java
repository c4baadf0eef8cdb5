/*
 * Sets the present field of a ZySearchResultFragment to a SearchResultPresenter from the stored
 * Provider, with injectMembers delegating to injectFragment and on to the static injectPresent.
 */
package com.belrilin.modules.zy.view.fragment;

import com.belrilin.modules.zy.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZySearchResultFragmentMembersInjector implements MembersInjector<ZySearchResultFragment> {
  private final Provider<SearchResultPresenter> presentProvider;

  @Override
  public void injectMembers(ZySearchResultFragment instance) {
    injectFragment(instance);
  }
  
  public ZySearchResultFragmentMembersInjector(Provider<SearchResultPresenter> paramProvider) {
    this.presentProvider = paramProvider;
  }
  
  public static MembersInjector<ZySearchResultFragment> create(Provider<SearchResultPresenter> paramProvider) {
    return new ZySearchResultFragmentMembersInjector(paramProvider);
  }
  
  public void injectFragment(ZySearchResultFragment paramZySearchResultFragment) {
    // The provider is asked on every injection, so injecting the same fragment twice overwrites
    // present with whatever get() returns the second time.
    injectPresent(paramZySearchResultFragment, this.presentProvider.get());
  }
  
  public static void injectPresent(ZySearchResultFragment paramZySearchResultFragment, SearchResultPresenter paramSearchResultPresenter) {
    paramZySearchResultFragment.present = paramSearchResultPresenter;
  }
}
