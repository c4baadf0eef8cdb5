/*
 * Hands a SuningSearchResultFragment its SuningSearchPresenter for Dagger. The constructor or
 * create() keeps the Provider, and injectMembers goes through injectFragment to a static setter
 * that writes the presenter into the fragment's non-private present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.SuningSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuningSearchResultFragmentInjector
    implements MembersInjector<SuningSearchResultFragment> {
  private final Provider<SuningSearchPresenter> presentProvider;

  public SuningSearchResultFragmentInjector(Provider<SuningSearchPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<SuningSearchResultFragment> create(
      Provider<SuningSearchPresenter> presentProvider) {
    return new SuningSearchResultFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(SuningSearchResultFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SuningSearchResultFragment instance) {
    // The provider is asked once per injection call, and a later call overwrites the stored
    // presenter.
    setPresent(instance, presentProvider.get());
  }

  public static void setPresent(SuningSearchResultFragment instance,
      SuningSearchPresenter present) {
    instance.present = present;
  }
}
