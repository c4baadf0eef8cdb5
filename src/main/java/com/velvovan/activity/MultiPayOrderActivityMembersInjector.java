/*
 * Fills the two presenter fields of a MultiPayOrderActivity from Dagger providers. injectMembers
 * takes one instance from each provider on every call and passes it to the static setters. The
 * setters write the activity's fields directly, so those fields cannot be private and must be
 * reachable from this package.
 */
package com.velvovan.activity;

import com.belrilin.modules.zy.presenter.CartPresenter;
import com.belrilin.modules.zy.presenter.ZyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiPayOrderActivityMembersInjector implements MembersInjector<MultiPayOrderActivity> {
  private final Provider<ZyAddressPresenter> presenterProvider;
  private final Provider<CartPresenter> repositoryProvider;

  public MultiPayOrderActivityMembersInjector(Provider<ZyAddressPresenter> presenterProvider, Provider<CartPresenter> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MultiPayOrderActivity> create(Provider<ZyAddressPresenter> presenterProvider, Provider<CartPresenter> repositoryProvider) {
    return new MultiPayOrderActivityMembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MultiPayOrderActivity instance) {
    // The providers are asked again on each injection, so whether the activity receives a shared
    // or a fresh presenter depends on each provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The presenterProvider value ends up in addressPresenter, and the repositoryProvider value ends
   * up in cartOrderPresenter, despite the parameter names.
   */
  public static void injectPresenter(MultiPayOrderActivity instance, ZyAddressPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }

  public static void injectRepository(MultiPayOrderActivity instance, CartPresenter cartOrderPresenter) {
    instance.cartOrderPresenter = cartOrderPresenter;
  }
}
