/*
 * Dagger factory for LifeCategoryPresenter: createInstance builds the presenter with its no-arg
 * constructor and then injects the use case field, so get returns a presenter whose
 * lifeCategoryModel is already set.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.LifeCategoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeCategoryPresenterFactory implements Factory<LifeCategoryPresenter> {
  private final Provider<LifeCategoryUseCase> modelProvider;

  public LifeCategoryPresenterFactory(Provider<LifeCategoryUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LifeCategoryPresenter get() {
    return createInstance();
  }

  public LifeCategoryPresenter createInstance() {
    LifeCategoryPresenter instance = new LifeCategoryPresenter();
    LifeCategoryMembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static LifeCategoryPresenterFactory create(Provider<LifeCategoryUseCase> modelProvider) {
    return new LifeCategoryPresenterFactory(modelProvider);
  }

  /**
   * Returns a presenter with no use case injected; lifeCategoryModel must be set before
   * loadLifeCategories is called.
   */
  public static LifeCategoryPresenter newInstance() {
    return new LifeCategoryPresenter();
  }
}
