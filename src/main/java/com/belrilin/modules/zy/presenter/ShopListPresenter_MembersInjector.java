/*
 * Assigns a FilterUseCase to an existing ShopListPresenter. injectMembers takes a value from the
 * provider. The static injectInteractor writes the package-private field directly and is what
 * ShopListPresenter_Factory calls after construction. Sharing the presenter's package is what
 * allows that field write.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.FilterUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListPresenter_MembersInjector implements MembersInjector<ShopListPresenter> {
  private final Provider<FilterUseCase> provider;

  public ShopListPresenter_MembersInjector(Provider<FilterUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ShopListPresenter> create(Provider<FilterUseCase> provider) {
    return new ShopListPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ShopListPresenter instance) {
    injectInteractor(instance, provider.get());
  }

  public static void injectInteractor(ShopListPresenter instance, FilterUseCase interactor) {
    instance.interactor = interactor;
  }
}
