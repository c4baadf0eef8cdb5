/*
 * Sets the presenter field of a ZyActCatFragment from a Provider. create wraps the provider, and
 * each injectMembers call takes one presenter from the provider and assigns it through setPresent.
 */
package com.belrilin.modules.zy.view.fragment;

import com.belrilin.modules.zy.presenter.ActCatListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZyActCatFragmentMembersInjector implements MembersInjector<ZyActCatFragment> {
  private final Provider<ActCatListPresenter> presentProvider;

  public ZyActCatFragmentMembersInjector(Provider<ActCatListPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<ZyActCatFragment> create(
      Provider<ActCatListPresenter> presentProvider) {
    return new ZyActCatFragmentMembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(ZyActCatFragment instance) {
    setPresent(instance, presentProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; it can also be called by hand
   * without an injector.
   */
  public static void setPresent(ZyActCatFragment instance, ActCatListPresenter present) {
    instance.present = present;
  }
}
