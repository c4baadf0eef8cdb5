/*
 * Dagger factory that constructs the detail presenter with a use case taken from the provider on
 * each get call; nothing else is injected, so createInstance is the whole build.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.usecase.MeituanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeituanDetailPresenterFactory implements Factory<MeituanDetailPresenter> {
  private final Provider<MeituanUseCase> modelProvider;

  public MeituanDetailPresenterFactory(Provider<MeituanUseCase> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MeituanDetailPresenter get() {
    return createInstance();
  }

  public MeituanDetailPresenter createInstance() {
    return new MeituanDetailPresenter(modelProvider.get());
  }

  public static MeituanDetailPresenterFactory create(Provider<MeituanUseCase> modelProvider) {
    return new MeituanDetailPresenterFactory(modelProvider);
  }
}
