/*
 * Builds LifeCouponItemsPresenter for the injection graph: createInstance() constructs it through
 * newInstance() and then passes it, together with a LifeCouponUseCase from the provider, to
 * CouponModelMembersInjector.injectModel. get() calls createInstance(), so each call returns a new
 * presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.LifeCouponUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeCouponItemsPresenterFactory implements Factory<LifeCouponItemsPresenter> {
  private final Provider<LifeCouponUseCase> provider;

  public LifeCouponItemsPresenterFactory(Provider<LifeCouponUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public LifeCouponItemsPresenter get() {
    return createInstance();
  }

  /** Creates a new instance of {@link LifeCouponItemsPresenter}. */
  public LifeCouponItemsPresenter createInstance() {
    // The presenter's constructor takes no arguments, so the use case from the provider is handed
    // over only after construction.
    LifeCouponItemsPresenter lifeCouponItemsPresenter = newInstance();
    CouponModelMembersInjector.injectModel(lifeCouponItemsPresenter, provider.get());
    return lifeCouponItemsPresenter;
  }

  public static LifeCouponItemsPresenterFactory create(Provider<LifeCouponUseCase> provider) {
    return new LifeCouponItemsPresenterFactory(provider);
  }

  /** Proxies to {@link LifeCouponItemsPresenter#LifeCouponItemsPresenter()} */
  public static LifeCouponItemsPresenter newInstance() {
    return new LifeCouponItemsPresenter();
  }
}
