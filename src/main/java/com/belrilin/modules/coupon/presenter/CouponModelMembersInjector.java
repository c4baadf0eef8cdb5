package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponItemUseCase2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CouponItemUseCase2 into the interactor field of LifeCouponItemsPresenter.
 */
public final class CouponModelMembersInjector implements MembersInjector<LifeCouponItemsPresenter> {
  private final Provider<CouponItemUseCase2> modelProvider;

  public CouponModelMembersInjector(Provider<CouponItemUseCase2> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LifeCouponItemsPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<LifeCouponItemsPresenter> create(Provider<CouponItemUseCase2> modelProvider) {
      return new CouponModelMembersInjector(modelProvider);
  }
  /**
   * Static so factories can set the field without an injector instance. It writes the field
   * directly, so interactor must stay visible in this package.
   */
  public static void injectModel(LifeCouponItemsPresenter instance, CouponItemUseCase2 model) {
    instance.interactor = model;
  }
}
