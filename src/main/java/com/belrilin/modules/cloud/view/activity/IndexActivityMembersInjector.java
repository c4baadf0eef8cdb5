/*
 * Injects an IndexPresenter into IndexActivity's presenter field. The value comes from the
 * Provider on each injectMembers call, or is accepted directly via injectProvider.
 */
package com.belrilin.modules.cloud.view.activity;

import com.belrilin.modules.cloud.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivityMembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<IndexPresenter> provider;

  public IndexActivityMembersInjector(Provider<IndexPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<IndexActivity> create(Provider<IndexPresenter> provider) {
    return new IndexActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    // Any earlier presenter in the field is overwritten without being released.
    instance.presenter = provider.get();
  }

  public static void injectProvider(IndexActivity instance, IndexPresenter presenter) {
    instance.presenter = presenter;
  }
}
