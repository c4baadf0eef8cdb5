/*
 * Sets the present field of a ZyTopListFragment to a TopListPresenter from the stored Provider;
 * injectMembers goes through injectFragment, which calls get() and passes the result to
 * injectPresent.
 */
package com.belrilin.modules.zy.view.fragment;

import com.belrilin.modules.zy.presenter.TopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyTopListFragmentMembersInjector implements MembersInjector<ZyTopListFragment> {
  private final Provider<TopListPresenter> presentProvider;

  @Override
  public void injectMembers(ZyTopListFragment instance) {
    injectFragment(instance);
  }
  
  public ZyTopListFragmentMembersInjector(Provider<TopListPresenter> paramProvider) {
    this.presentProvider = paramProvider;
  }
  
  public static MembersInjector<ZyTopListFragment> create(Provider<TopListPresenter> paramProvider) {
    // Only keeps the provider and does not call it, so no presenter is obtained until
    // injectMembers runs.
    return new ZyTopListFragmentMembersInjector(paramProvider);
  }
  
  public void injectFragment(ZyTopListFragment paramZyTopListFragment) {
    injectPresent(paramZyTopListFragment, this.presentProvider.get());
  }
  
  public static void injectPresent(ZyTopListFragment paramZyTopListFragment, TopListPresenter paramTopListPresenter) {
    paramZyTopListFragment.present = paramTopListPresenter;
  }
}
