/*
 * Fills the present field of a PublicRebateFragment with a PublicRebatePresenter. The Provider
 * passed to create is stored, and each injectMembers call goes through injectFragment.
 * injectFragment draws one presenter from the provider and hands it to the static injectPresent,
 * which does the field write.
 */
package com.belrilin.modules.cloud.view.fragment;

import com.belrilin.modules.cloud.presenter.PublicRebatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicRebateFragment_MembersInjector implements MembersInjector<PublicRebateFragment> {
  private final Provider<PublicRebatePresenter> presentProvider;

  public PublicRebateFragment_MembersInjector(Provider<PublicRebatePresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<PublicRebateFragment> create(
      Provider<PublicRebatePresenter> presentProvider) {
    return new PublicRebateFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(PublicRebateFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PublicRebateFragment instance) {
    // Each call draws a new value from the provider, so injecting the same fragment twice replaces
    // its presenter with whatever the provider returns then.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(PublicRebateFragment instance,
      PublicRebatePresenter present) {
    instance.present = present;
  }
}
