/*
 * Injects the life coupon activity's presenter field: create wraps the Provider in a new injector,
 * and injectMembers asks that Provider for a presenter, then writes it to the activity through the
 * static injectPresenter.
 */
package com.belrilin.modules.coupon.view.activity;

import com.belrilin.modules.coupon.presenter.LifeCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCouponActivityInjector implements MembersInjector<LifeCouponActivity> {
  private final Provider<LifeCategoryPresenter> presenterProvider;

  public LifeCouponActivityInjector(Provider<LifeCategoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LifeCouponActivity> create(Provider<LifeCategoryPresenter> presenterProvider) {
    return new LifeCouponActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LifeCouponActivity instance) {
    // A null instance fails here with a NullPointerException when injectPresenter writes the
    // field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LifeCouponActivity instance, LifeCategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
