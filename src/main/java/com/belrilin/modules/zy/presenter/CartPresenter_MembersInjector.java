/*
 * Assigns a CartUseCase to an existing CartPresenter. injectMembers takes a fresh value from the
 * provider. The static injectInteractor writes the package-private field directly, which is how
 * CartPresenter_Factory completes the instances it builds; that field access needs this class to
 * share the presenter's package.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.CartUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPresenter_MembersInjector implements MembersInjector<CartPresenter> {
  private final Provider<CartUseCase> provider;

  public CartPresenter_MembersInjector(Provider<CartUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CartPresenter> create(Provider<CartUseCase> provider) {
    return new CartPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CartPresenter instance) {
    injectInteractor(instance, provider.get());
  }

  public static void injectInteractor(CartPresenter instance, CartUseCase interactor) {
    instance.interactor = interactor;
  }
}
