/*
 * Fills a BankFeeRecFragment's presenter for Dagger. The injector keeps one Provider and, on each
 * injection, takes a presenter from it and writes it into the fragment's non-private present
 * field.
 */
package com.belrilin.modules.coupon.view.fragment;

import com.belrilin.modules.coupon.presenter.BankFeeRecPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFeeRecFragmentInjector implements MembersInjector<BankFeeRecFragment> {
  private final Provider<BankFeeRecPresenter> presentProvider;

  public BankFeeRecFragmentInjector(Provider<BankFeeRecPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<BankFeeRecFragment> create(
      Provider<BankFeeRecPresenter> presentProvider) {
    return new BankFeeRecFragmentInjector(presentProvider);
  }

  @Override
  public void injectMembers(BankFeeRecFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BankFeeRecFragment instance) {
    // get() is called once for each injection, so the fragment keeps whatever instance the
    // provider returns at that moment.
    setPresent(instance, presentProvider.get());
  }

  /**
   * The static form lets other generated code set the field without building an injector.
   */
  public static void setPresent(BankFeeRecFragment instance, BankFeeRecPresenter present) {
    instance.present = present;
  }
}
