/*
 * Supplies a CloudIndexActivity with its CloudIndexPresenter. injectMembers asks the stored
 * Provider for one, while the static injectProvider writes a given presenter straight into the
 * same field.
 */
package com.belrilin.modules.cloud.view.activity;

import com.belrilin.modules.cloud.presenter.CloudIndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudIndexActivityMembersInjector implements MembersInjector<CloudIndexActivity> {
  private final Provider<CloudIndexPresenter> provider;

  public CloudIndexActivityMembersInjector(Provider<CloudIndexPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CloudIndexActivity> create(
      Provider<CloudIndexPresenter> provider) {
    return new CloudIndexActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CloudIndexActivity instance) {
    // Writes the field directly, so presenter must stay non-private in CloudIndexActivity for this
    // to compile.
    instance.presenter = provider.get();
  }

  public static void injectProvider(
      CloudIndexActivity instance, CloudIndexPresenter presenter) {
    instance.presenter = presenter;
  }
}
