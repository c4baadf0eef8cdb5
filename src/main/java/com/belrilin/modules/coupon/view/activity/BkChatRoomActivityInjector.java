/*
 * Puts a presenter into a chat room activity: the Provider given to create or the constructor is
 * kept, and each injectMembers call fetches one presenter from it and assigns it through
 * injectPresenter.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.BaoKuanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BkChatRoomActivityInjector implements MembersInjector<BkChatRoomActivity> {
  private final Provider<BaoKuanPresenter> presenterProvider;

  public BkChatRoomActivityInjector(Provider<BaoKuanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BkChatRoomActivity> create(Provider<BaoKuanPresenter> presenterProvider) {
    return new BkChatRoomActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BkChatRoomActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BkChatRoomActivity instance, BaoKuanPresenter presenter) {
    // Static, so a caller can assign a presenter it built itself without going through the
    // provider.
    instance.presenter = presenter;
  }
}
