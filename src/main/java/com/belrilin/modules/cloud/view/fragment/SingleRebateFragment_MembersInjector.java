/*
 * Sets the present field of a SingleRebateFragment from a Provider of SingleRebatePresenter. The
 * fragment's own onCreateView reaches injection through its ViewComponent, and right after that it
 * hands itself to the presenter with setView, so the presenter assigned here is the one wired to
 * the view.
 */
package com.belrilin.modules.cloud.view.fragment;

import com.belrilin.modules.cloud.presenter.SingleRebatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRebateFragment_MembersInjector implements MembersInjector<SingleRebateFragment> {
  private final Provider<SingleRebatePresenter> presentProvider;

  public SingleRebateFragment_MembersInjector(Provider<SingleRebatePresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<SingleRebateFragment> create(
      Provider<SingleRebatePresenter> presentProvider) {
    return new SingleRebateFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(SingleRebateFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SingleRebateFragment instance) {
    // One get per injection; onCreateView injects on every view creation, so the provider decides
    // whether the presenter survives recreation.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(SingleRebateFragment instance,
      SingleRebatePresenter present) {
    instance.present = present;
  }
}
