/*
 * Injects the category use case into LifeCategoryPresenter's lifeCategoryModel field:
 * injectMembers takes one instance from the provider and delegates to the static injectModel,
 * which LifeCategoryPresenterFactory also calls right after constructing a presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.LifeCategoryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCategoryMembersInjector implements MembersInjector<LifeCategoryPresenter> {
  private final Provider<LifeCategoryUseCase> modelProvider;

  public LifeCategoryMembersInjector(Provider<LifeCategoryUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LifeCategoryPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<LifeCategoryPresenter> create(Provider<LifeCategoryUseCase> modelProvider) {
      return new LifeCategoryMembersInjector(modelProvider);
  }
  public static void injectModel(LifeCategoryPresenter instance, LifeCategoryUseCase model) {
    // Package-private field write; renaming or hiding the field breaks this.
    instance.lifeCategoryModel = model;
  }
}
