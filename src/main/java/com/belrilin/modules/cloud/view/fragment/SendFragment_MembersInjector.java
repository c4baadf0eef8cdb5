/*
 * Injects a CloudSendPresenter into the present field of a SendFragment. A stored Provider is read
 * once per injectMembers call through injectFragment, and the static injectPresent performs the
 * assignment, so callers that already hold a presenter can set it directly.
 */
package com.belrilin.modules.cloud.view.fragment;

import com.belrilin.modules.cloud.presenter.CloudSendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendFragment_MembersInjector implements MembersInjector<SendFragment> {
  private final Provider<CloudSendPresenter> presentProvider;

  public SendFragment_MembersInjector(Provider<CloudSendPresenter> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<SendFragment> create(
      Provider<CloudSendPresenter> presentProvider) {
    return new SendFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(SendFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SendFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Plain field write with no checks; the fragment's present field must be visible from this
   * package.
   */
  public static void injectPresent(SendFragment instance, CloudSendPresenter present) {
    instance.present = present;
  }
}
