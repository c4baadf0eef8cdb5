/*
 * Gives a ZyTopListActivity its CategoryPresenter for Dagger. injectMembers pulls one presenter
 * from the stored provider and passes it to the static injectPresenter.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyTopListActivity_MembersInjector implements MembersInjector<ZyTopListActivity> {
  private final Provider<CategoryPresenter> presenterProvider;

  public ZyTopListActivity_MembersInjector(Provider<CategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZyTopListActivity> create(Provider<CategoryPresenter> presenterProvider) {
    return new ZyTopListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZyTopListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZyTopListActivity instance, CategoryPresenter presenter) {
    // Writes the activity's package-private presenter field directly, so this class has to stay in
    // the activity's package.
    instance.presenter = presenter;
  }
}
