/*
 * Dagger factory for CategoryPresenter. get() calls the no-argument constructor and then sets
 * useCase through CategoryPresenterMembersInjector, since the presenter has no constructor
 * parameter for it.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.IndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    private final Provider<IndexUseCase> useCaseProvider;

    public CategoryPresenterFactory(Provider<IndexUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CategoryPresenter get() {
        CategoryPresenter instance = new CategoryPresenter();
        CategoryPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
        return instance;
    }

    public static CategoryPresenterFactory create(Provider<IndexUseCase> useCaseProvider) {
        return new CategoryPresenterFactory(useCaseProvider);
    }

    /**
     * Returns a presenter whose useCase is still null, so it must be injected before
     * loadCategories.
     */
    public static CategoryPresenter newInstance() {
        return new CategoryPresenter();
    }
}
