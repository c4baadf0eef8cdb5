/*
 * Gives a CloudWalletFragment its CloudWalletPresenter through Dagger's MembersInjector contract.
 * create wraps a presenter Provider, and injectMembers goes through injectFragment. injectFragment
 * takes one presenter from that provider and passes it to injectPresent, which sets the fragment's
 * present field.
 */
package com.belrilin.modules.cloud.view.fragment;

import com.belrilin.modules.cloud.presenter.CloudWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudWalletFragment_MembersInjector implements MembersInjector<CloudWalletFragment> {
  private final Provider<CloudWalletPresenter> presentProvider;

  public CloudWalletFragment_MembersInjector(Provider<CloudWalletPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<CloudWalletFragment> create(
      Provider<CloudWalletPresenter> presentProvider) {
    return new CloudWalletFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(CloudWalletFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CloudWalletFragment instance) {
    // get is called once for each injection, so whether fragments share one presenter depends on
    // the scope of the provider passed to create.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider; the value is assigned exactly as given,
   * null included.
   */
  public static void injectPresent(CloudWalletFragment instance,
      CloudWalletPresenter present) {
    instance.present = present;
  }
}
