package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.CouponItemUseCase2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(). Nothing is cached here.
 */
public final class LifeCouponItemsPresenterFactory implements Factory<LifeCouponItemsPresenter> {
  private final Provider<CouponItemUseCase2> provider;

  public LifeCouponItemsPresenterFactory(Provider<CouponItemUseCase2> provider) {
    this.provider = provider;
  }

  @Override
  public LifeCouponItemsPresenter get() {
    return createInstance();
  }

  /** Creates a new instance of {@link LifeCouponItemsPresenter}. */
  public LifeCouponItemsPresenter createInstance() {
    LifeCouponItemsPresenter lifeCouponItemsPresenter = newInstance();
    // The use case is a field, so it is filled in after the no-arg constructor runs. The presenter
    // is usable only once this line has run.
    CouponModelMembersInjector.injectModel(lifeCouponItemsPresenter, provider.get());
    return lifeCouponItemsPresenter;
  }

  public static LifeCouponItemsPresenterFactory create(Provider<CouponItemUseCase2> provider) {
    return new LifeCouponItemsPresenterFactory(provider);
  }

  /** Proxies to {@link LifeCouponItemsPresenter#LifeCouponItemsPresenter()} */
  public static LifeCouponItemsPresenter newInstance() {
    return new LifeCouponItemsPresenter();
  }
}
