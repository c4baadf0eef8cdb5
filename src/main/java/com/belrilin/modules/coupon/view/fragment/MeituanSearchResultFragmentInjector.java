/*
 * Injects a MeituanSearchPresenter into a MeituanSearchResultFragment for Dagger. The injector
 * holds a single Provider, and injectMembers routes through injectFragment to a static setter that
 * assigns the presenter to the fragment's package-visible present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.MeituanSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeituanSearchResultFragmentInjector
    implements MembersInjector<MeituanSearchResultFragment> {
  private final Provider<MeituanSearchPresenter> presentProvider;

  public MeituanSearchResultFragmentInjector(Provider<MeituanSearchPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<MeituanSearchResultFragment> create(
      Provider<MeituanSearchPresenter> presentProvider) {
    return new MeituanSearchResultFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(MeituanSearchResultFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MeituanSearchResultFragment instance) {
    // The provider is queried once per injection, and a repeat injection replaces the earlier
    // presenter.
    setPresent(instance, presentProvider.get());
  }

  /**
   * Public and static, so code that already holds a presenter can assign it directly.
   */
  public static void setPresent(MeituanSearchResultFragment instance,
      MeituanSearchPresenter present) {
    instance.present = present;
  }
}
