/*
 * Injects a ZySearchResultRepository into a SearchResultUseCase. injectMembers takes a repository
 * from the provider each time. injectRepository is the static step that SearchResultUseCaseFactory
 * also calls.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZySearchResultRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultUseCaseMembersInjector implements MembersInjector<SearchResultUseCase> {
    private final Provider<ZySearchResultRepository> repositoryProvider;

    public SearchResultUseCaseMembersInjector(Provider<ZySearchResultRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(SearchResultUseCase instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static MembersInjector<SearchResultUseCase> create(Provider<ZySearchResultRepository> repositoryProvider) {
        return new SearchResultUseCaseMembersInjector(repositoryProvider);
    }

    public static void injectRepository(SearchResultUseCase instance, ZySearchResultRepository repository) {
        // Writes the package-private field directly, and a later call replaces the repository.
        instance.searchResultRepository = repository;
    }
}
