/*
 * Fills the presenter field of an FxIncomeDetailActivity with an IncomeDetailPresenter obtained
 * from the Provider given at construction, following Dagger's MembersInjector contract.
 */
package com.belrilin.modules.fx.view.activity;

import com.belrilin.modules.fx.presenter.IncomeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxIncomeDetailActivity_MembersInjector
    implements MembersInjector<FxIncomeDetailActivity> {
  private final Provider<IncomeDetailPresenter> presenterProvider;

  public FxIncomeDetailActivity_MembersInjector(
      Provider<IncomeDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FxIncomeDetailActivity> create(
      Provider<IncomeDetailPresenter> presenterProvider) {
    return new FxIncomeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FxIncomeDetailActivity instance) {
    // A new get() runs on each call, so sharing of the presenter follows the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can assign the field directly, which requires presenter to be visible in
   * this package.
   */
  public static void injectPresenter(
      FxIncomeDetailActivity instance, IncomeDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
