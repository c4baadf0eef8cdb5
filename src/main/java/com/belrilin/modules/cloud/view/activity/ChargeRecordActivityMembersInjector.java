/*
 * Assigns a CloudRecordPresenter to the presenter field of a ChargeRecordActivity. The presenter
 * comes either from the held Provider or, through the static helper, from the caller, and the
 * injector keeps no other state.
 */
package com.belrilin.modules.cloud.view.activity;

import com.belrilin.modules.cloud.presenter.CloudRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeRecordActivityMembersInjector implements MembersInjector<ChargeRecordActivity> {
  private final Provider<CloudRecordPresenter> provider;

  public ChargeRecordActivityMembersInjector(Provider<CloudRecordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ChargeRecordActivity> create(
      Provider<CloudRecordPresenter> provider) {
    return new ChargeRecordActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChargeRecordActivity instance) {
    // Calls get on each injection, so whether activities share a presenter depends on how the
    // Provider was bound.
    instance.presenter = provider.get();
  }

  public static void injectProvider(
      ChargeRecordActivity instance, CloudRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
