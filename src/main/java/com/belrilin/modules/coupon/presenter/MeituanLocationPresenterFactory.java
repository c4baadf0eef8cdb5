/*
 * Dagger factory that creates the location presenter by passing a use case from the provider to
 * its constructor each time get is called; get only delegates to createInstance.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.MeituanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeituanLocationPresenterFactory implements Factory<MeituanLocationPresenter> {
  private final Provider<MeituanUseCase> modelProvider;

  public MeituanLocationPresenterFactory(Provider<MeituanUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MeituanLocationPresenter get() {
    return createInstance();
  }

  public MeituanLocationPresenter createInstance() {
    return new MeituanLocationPresenter(modelProvider.get());
  }

  public static MeituanLocationPresenterFactory create(Provider<MeituanUseCase> modelProvider) {
    return new MeituanLocationPresenterFactory(modelProvider);
  }
}
