/*
 * Fills the ZySeckillListPresenter field of a ZySeckillListActivity for Dagger. Each injectMembers
 * call takes one presenter from the stored provider and passes it to the static injectPresenter.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.ZySeckillListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZySeckillListActivity_MembersInjector implements MembersInjector<ZySeckillListActivity> {
  private final Provider<ZySeckillListPresenter> presenterProvider;

  public ZySeckillListActivity_MembersInjector(Provider<ZySeckillListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZySeckillListActivity> create(Provider<ZySeckillListPresenter> presenterProvider) {
    return new ZySeckillListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZySeckillListActivity instance) {
    // The provider is asked each time, so repeated injection may replace the presenter unless the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZySeckillListActivity instance,
      ZySeckillListPresenter presenter) {
    instance.presenter = presenter;
  }
}
