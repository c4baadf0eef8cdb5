/*
 * Does the same job for a bank card order activity, with the same presenter type as the detail
 * screen's injector: injectMembers takes a presenter from the stored Provider and hands it to
 * injectPresenter.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.BankCardOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardOrderActivityInjector implements MembersInjector<BankCardOrderActivity> {
  private final Provider<BankCardOverviewPresenter> presenterProvider;

  public BankCardOrderActivityInjector(Provider<BankCardOverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardOrderActivity> create(Provider<BankCardOverviewPresenter> presenterProvider) {
    return new BankCardOrderActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardOrderActivity instance) {
    // get() runs on every injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BankCardOrderActivity instance, BankCardOverviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
