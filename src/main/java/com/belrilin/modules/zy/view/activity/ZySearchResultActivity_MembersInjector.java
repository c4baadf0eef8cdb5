/*
 * Fills the SearchResultPresenter field of a ZySearchResultActivity for Dagger. The presenter
 * comes from the provider given to create or to the constructor, through the static
 * injectPresenter.
 */
package com.belrilin.modules.zy.view.activity;

import com.belrilin.modules.zy.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZySearchResultActivity_MembersInjector implements MembersInjector<ZySearchResultActivity> {
  private final Provider<SearchResultPresenter> presenterProvider;

  public ZySearchResultActivity_MembersInjector(Provider<SearchResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZySearchResultActivity> create(Provider<SearchResultPresenter> presenterProvider) {
    return new ZySearchResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZySearchResultActivity instance) {
    // get is called on every injection, so injecting the same activity twice may swap in another
    // presenter unless the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ZySearchResultActivity instance,
      SearchResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
