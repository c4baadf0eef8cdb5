/*
 * Sets the present field of a ZyRedListFragment to a RedListPresenter taken from the stored
 * Provider: injectMembers goes through injectFragment, which calls get() once per injection and
 * hands the result to the static injectPresent.
 */
package com.belrilin.modules.zy.view.fragment;

import com.belrilin.modules.zy.presenter.RedListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyRedListFragmentMembersInjector implements MembersInjector<ZyRedListFragment> {
  private final Provider<RedListPresenter> presentProvider;

  @Override
  public void injectMembers(ZyRedListFragment instance) {
    injectFragment(instance);
  }
  
  public ZyRedListFragmentMembersInjector(Provider<RedListPresenter> paramProvider) {
    this.presentProvider = paramProvider;
  }
  
  public static MembersInjector<ZyRedListFragment> create(Provider<RedListPresenter> paramProvider) {
    return new ZyRedListFragmentMembersInjector(paramProvider);
  }
  
  public void injectFragment(ZyRedListFragment paramZyRedListFragment) {
    injectPresent(paramZyRedListFragment, this.presentProvider.get());
  }
  
  /**
   * Static, so a presenter already in hand can be assigned without an injector instance; it writes
   * the field directly, which needs access from this package.
   */
  public static void injectPresent(ZyRedListFragment paramZyRedListFragment, RedListPresenter paramRedListPresenter) {
    paramZyRedListFragment.present = paramRedListPresenter;
  }
}
