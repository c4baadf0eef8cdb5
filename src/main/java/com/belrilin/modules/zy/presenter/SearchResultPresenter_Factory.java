/*
 * Builds SearchResultPresenter instances. get creates one with the empty constructor and then sets
 * its SearchResultUseCase from the provider through SearchResultPresenter_MembersInjector, once
 * per instance. newSearchResultPresenter returns a presenter with no use case, which must be
 * injected before release or any search, since those dereference it.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.SearchResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final Provider<SearchResultUseCase> provider;

  public SearchResultPresenter_Factory(Provider<SearchResultUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public SearchResultPresenter get() {
    SearchResultPresenter instance = new SearchResultPresenter();
    SearchResultPresenter_MembersInjector.injectInteractor(instance, provider.get());
    return instance;
  }

  public static SearchResultPresenter_Factory create(Provider<SearchResultUseCase> provider) {
    return new SearchResultPresenter_Factory(provider);
  }

  public static SearchResultPresenter newSearchResultPresenter() {
    return new SearchResultPresenter();
  }
}
