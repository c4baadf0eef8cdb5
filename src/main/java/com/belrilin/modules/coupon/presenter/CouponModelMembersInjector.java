/*
 * Dagger members injector that writes a use case into an already constructed presenter:
 * injectMembers takes one instance from the provider and hands it to the static injectModel, which
 * a factory can also call directly after construction.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.LifeCouponUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a LifeCouponUseCase into the interactor field of LifeCouponItemsPresenter.
 */
public final class CouponModelMembersInjector implements MembersInjector<LifeCouponItemsPresenter> {
  private final Provider<LifeCouponUseCase> modelProvider;

  public CouponModelMembersInjector(Provider<LifeCouponUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LifeCouponItemsPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<LifeCouponItemsPresenter> create(Provider<LifeCouponUseCase> modelProvider) {
      return new CouponModelMembersInjector(modelProvider);
  }
  public static void injectModel(LifeCouponItemsPresenter instance, LifeCouponUseCase model) {
    // Plain field write, so interactor has to stay visible inside this package for this to
    // compile.
    instance.interactor = model;
  }
}
