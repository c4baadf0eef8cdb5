/*
 * Fills a BankPayRecFragment's presenter for Dagger. injectMembers takes one presenter from the
 * held Provider and assigns it straight to the fragment's package-visible present field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.BankPayRecPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPayRecFragmentInjector implements MembersInjector<BankPayRecFragment> {
  private final Provider<BankPayRecPresenter> presentProvider;

  public BankPayRecFragmentInjector(Provider<BankPayRecPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<BankPayRecFragment> create(
      Provider<BankPayRecPresenter> presentProvider) {
    return new BankPayRecFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(BankPayRecFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BankPayRecFragment instance) {
    // The provider is asked once for each call, so injecting the same fragment twice replaces the
    // earlier presenter.
    setPresent(instance, presentProvider.get());
  }

  /**
   * The static setter does the actual write and needs no injector instance.
   */
  public static void setPresent(BankPayRecFragment instance, BankPayRecPresenter present) {
    instance.present = present;
  }
}
