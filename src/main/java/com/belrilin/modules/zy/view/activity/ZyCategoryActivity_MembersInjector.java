/*
 * Fills two presenter fields of a ZyCategoryActivity for Dagger. The injector holds one provider
 * for ActCatPresenter and one for ActCatListPresenter. Each injectMembers call fetches a fresh
 * value from both and assigns them through the two static inject methods. The provider scoping
 * decides whether the activity gets shared or new presenter instances.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.ActCatListPresenter;
import com.belrilin.modules.zy.presenter.ActCatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyCategoryActivity_MembersInjector implements MembersInjector<ZyCategoryActivity> {
  private final Provider<ActCatPresenter> categoryPresenterProvider;

  private final Provider<ActCatListPresenter> tabPresenterProvider;

  public ZyCategoryActivity_MembersInjector(Provider<ActCatPresenter> categoryPresenterProvider,
                                            Provider<ActCatListPresenter> tabPresenterProvider) {
    this.categoryPresenterProvider = categoryPresenterProvider;
    this.tabPresenterProvider = tabPresenterProvider;
  }

  public static MembersInjector<ZyCategoryActivity> create(Provider<ActCatPresenter> categoryPresenterProvider, Provider<ActCatListPresenter> tabPresenterProvider) {
    return new ZyCategoryActivity_MembersInjector(categoryPresenterProvider, tabPresenterProvider);
  }

  @Override
  public void injectMembers(ZyCategoryActivity instance) {
    // The category presenter is assigned before the tab presenter, and neither assignment reads
    // the other field.
    injectCategoryPresenter(instance, categoryPresenterProvider.get());
    injectTabPresenter(instance, tabPresenterProvider.get());
  }

  public static void injectCategoryPresenter(ZyCategoryActivity instance,
      ActCatPresenter categoryPresenter) {
    instance.categoryPresenter = categoryPresenter;
  }

  public static void injectTabPresenter(ZyCategoryActivity instance,
      ActCatListPresenter tabPresenter) {
    // The tab presenter is stored in the field actCatListPresenter, not in a field named after the
    // parameter.
    instance.actCatListPresenter = tabPresenter;
  }
}
