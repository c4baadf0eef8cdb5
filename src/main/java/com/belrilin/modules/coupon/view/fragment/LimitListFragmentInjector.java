/*
 * Supplies a LimitListFragment with its LimitListPresenter for Dagger. The constructor or create()
 * stores the Provider, and injectMembers reads one presenter from it and writes it into the
 * fragment's non-private present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.LimitListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitListFragmentInjector implements MembersInjector<LimitListFragment> {
  private final Provider<LimitListPresenter> presentProvider;

  public LimitListFragmentInjector(Provider<LimitListPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<LimitListFragment> create(
      Provider<LimitListPresenter> presentProvider) {
    return new LimitListFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(LimitListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LimitListFragment instance) {
    // A new get() happens on every injection call, and the previous value is overwritten.
    setPresent(instance, presentProvider.get());
  }

  public static void setPresent(LimitListFragment instance, LimitListPresenter present) {
    instance.present = present;
  }
}
