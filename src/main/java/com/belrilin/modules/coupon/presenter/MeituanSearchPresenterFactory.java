/*
 * Dagger factory for the search presenter: createInstance takes a use case from the provider and
 * passes it to the constructor, and get delegates to createInstance, so every get call yields a
 * newly constructed presenter.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.MeituanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeituanSearchPresenterFactory implements Factory<MeituanSearchPresenter> {
  private final Provider<MeituanUseCase> modelProvider;

  public MeituanSearchPresenterFactory(Provider<MeituanUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MeituanSearchPresenter get() {
    return createInstance();
  }

  public MeituanSearchPresenter createInstance() {
    return new MeituanSearchPresenter(modelProvider.get());
  }

  public static MeituanSearchPresenterFactory create(Provider<MeituanUseCase> modelProvider) {
    return new MeituanSearchPresenterFactory(modelProvider);
  }
}
