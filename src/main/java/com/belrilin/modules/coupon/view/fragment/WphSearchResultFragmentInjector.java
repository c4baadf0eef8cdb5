/*
 * Sets a WphSearchResultFragment's WphSearchPresenter for Dagger. The stored Provider is read once
 * in each injectMembers call, and the result is written through a static setter into the
 * fragment's non-private present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.WphSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WphSearchResultFragmentInjector
    implements MembersInjector<WphSearchResultFragment> {
  private final Provider<WphSearchPresenter> presentProvider;

  public WphSearchResultFragmentInjector(Provider<WphSearchPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<WphSearchResultFragment> create(
      Provider<WphSearchPresenter> presentProvider) {
    return new WphSearchResultFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(WphSearchResultFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(WphSearchResultFragment instance) {
    // The fragment keeps whichever instance the provider returns at this call.
    setPresent(instance, presentProvider.get());
  }

  public static void setPresent(WphSearchResultFragment instance, WphSearchPresenter present) {
    instance.present = present;
  }
}
