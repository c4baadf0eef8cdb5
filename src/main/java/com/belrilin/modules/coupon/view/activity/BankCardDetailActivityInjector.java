/*
 * Sets the presenter field of a bank card detail activity: injectMembers pulls one presenter from
 * the Provider kept since construction and passes it to the static injectPresenter, which does the
 * write.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardDetailActivityInjector implements MembersInjector<BankCardDetailActivity> {
  private final Provider<BankCardOverviewPresenter> presenterProvider;

  public BankCardDetailActivityInjector(Provider<BankCardOverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardDetailActivity> create(Provider<BankCardOverviewPresenter> presenterProvider) {
    return new BankCardDetailActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BankCardDetailActivity instance, BankCardOverviewPresenter presenter) {
    // Plain field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
