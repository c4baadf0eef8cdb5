/*
 * Assigns a SearchResultUseCase to an existing SearchResultPresenter. injectMembers fetches a
 * value from the provider. The static injectInteractor writes the package-private field directly,
 * and SearchResultPresenter_Factory calls it after construction. That direct write works only
 * because this class sits in the presenter's own package.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.SearchResultUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultPresenter_MembersInjector implements MembersInjector<SearchResultPresenter> {
  private final Provider<SearchResultUseCase> provider;

  public SearchResultPresenter_MembersInjector(Provider<SearchResultUseCase> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SearchResultPresenter> create(
      Provider<SearchResultUseCase> provider) {
    return new SearchResultPresenter_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchResultPresenter instance) {
    injectInteractor(instance, provider.get());
  }

  public static void injectInteractor(SearchResultPresenter instance,
      SearchResultUseCase interactor) {
    instance.interactor = interactor;
  }
}
