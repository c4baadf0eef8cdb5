/*
 * Injects a FilterListUseCase into the useCase field of ZyShopListPresenter. injectMembers takes a
 * use case from the provider on each call. injectUseCase assigns a given one directly.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.FilterListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPresenterMembersInjector implements MembersInjector<ZyShopListPresenter> {
    private final Provider<FilterListUseCase> useCaseProvider;

    public FilterPresenterMembersInjector(Provider<FilterListUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public void injectMembers(ZyShopListPresenter instance) {
        injectUseCase(instance, useCaseProvider.get());
    }

    public static MembersInjector<ZyShopListPresenter> create(Provider<FilterListUseCase> useCaseProvider) {
        return new FilterPresenterMembersInjector(useCaseProvider);
    }

    public static void injectUseCase(ZyShopListPresenter instance, FilterListUseCase useCase) {
        // Compiles only while useCase stays accessible from this package.
        instance.useCase = useCase;
    }
}
