/*
 * Sets the presenter field of a CloudChargeActivity to a ChargePresenter. The value is either
 * taken from the stored Provider when injectMembers runs or handed in to the static injectProvider
 * method.
 */
package com.belrilin.modules.cloud.view.activity;

import com.belrilin.modules.cloud.presenter.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudChargeActivityMembersInjector implements MembersInjector<CloudChargeActivity> {
  private final Provider<ChargePresenter> provider;

  public CloudChargeActivityMembersInjector(Provider<ChargePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CloudChargeActivity> create(
      Provider<ChargePresenter> provider) {
    return new CloudChargeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CloudChargeActivity instance) {
    instance.presenter = provider.get();
  }

  public static void injectProvider(
      CloudChargeActivity instance, ChargePresenter presenter) {
    // Bypasses the Provider entirely, so a caller can place any ChargePresenter, such as one built
    // by hand, into the field.
    instance.presenter = presenter;
  }
}
