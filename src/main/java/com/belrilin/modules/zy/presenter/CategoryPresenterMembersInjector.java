/*
 * Sets the IndexUseCase field of a CategoryPresenter. injectMembers takes a use case from the
 * provider on each call. The static injectUseCase is the same step CategoryPresenterFactory uses.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.IndexUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenterMembersInjector implements MembersInjector<CategoryPresenter> {
    private final Provider<IndexUseCase> useCaseProvider;

    public CategoryPresenterMembersInjector(Provider<IndexUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public void injectMembers(CategoryPresenter instance) {
        injectUseCase(instance, useCaseProvider.get());
    }

    public static MembersInjector<CategoryPresenter> create(Provider<IndexUseCase> useCaseProvider) {
        return new CategoryPresenterMembersInjector(useCaseProvider);
    }

    public static void injectUseCase(CategoryPresenter instance, IndexUseCase useCase) {
        // Writes the package-private field directly, and repeated calls replace it.
        instance.useCase = useCase;
    }
}
