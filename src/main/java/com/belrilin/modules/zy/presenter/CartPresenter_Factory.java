/*
 * Builds CartPresenter instances. get creates one with the empty constructor, then sets its use
 * case from the provider through CartPresenter_MembersInjector, calling the provider once per
 * instance. newCartPresenter skips that step, so its result has a null interactor until it is
 * injected some other way.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.CartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<CartUseCase> provider;

  public CartPresenter_Factory(Provider<CartUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public CartPresenter get() {
    CartPresenter instance = new CartPresenter();
    CartPresenter_MembersInjector.injectInteractor(instance, provider.get());
    return instance;
  }

  public static CartPresenter_Factory create(Provider<CartUseCase> provider) {
    return new CartPresenter_Factory(provider);
  }

  public static CartPresenter newCartPresenter() {
    return new CartPresenter();
  }
}
