/*
 * Fills the repository field of a FilterListUseCase that has already been built. injectMembers
 * takes a repository from its provider on every call. The static injectRepository takes one
 * directly, which is how FilterListUseCaseFactory uses it.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.modules.zy.repository.ZyShopListRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterListUseCaseMembersInjector implements MembersInjector<FilterListUseCase> {
    private final Provider<ZyShopListRepository> shopListRepositoryProvider;

    public FilterListUseCaseMembersInjector(Provider<ZyShopListRepository> shopListRepositoryProvider) {
        this.shopListRepositoryProvider = shopListRepositoryProvider;
    }

    @Override
    public void injectMembers(FilterListUseCase instance) {
        injectRepository(instance, shopListRepositoryProvider.get());
    }

    public static MembersInjector<FilterListUseCase> create(Provider<ZyShopListRepository> shopListRepositoryProvider) {
        return new FilterListUseCaseMembersInjector(shopListRepositoryProvider);
    }

    public static void injectRepository(FilterListUseCase instance, ZyShopListRepository repository) {
        // A direct field write, possible because the field is package-private and this class
        // shares its package. A later call replaces the earlier repository.
        instance.shopListRepository = repository;
    }
}
