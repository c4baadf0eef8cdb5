/*
 * Sets the IndexUseCase field of a TopListPresenter. injectMembers reads the provider on every
 * call. The static injectUseCase is shared with TopListPresenterFactory.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.IndexUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopListPresenterMembersInjector implements MembersInjector<TopListPresenter> {
    private final Provider<IndexUseCase> useCaseProvider;

    public TopListPresenterMembersInjector(Provider<IndexUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public void injectMembers(TopListPresenter instance) {
        injectUseCase(instance, useCaseProvider.get());
    }

    public static MembersInjector<TopListPresenter> create(Provider<IndexUseCase> useCaseProvider) {
        return new TopListPresenterMembersInjector(useCaseProvider);
    }

    public static void injectUseCase(TopListPresenter instance, IndexUseCase useCase) {
        // Writes the package-private field directly, and a later call replaces it.
        instance.useCase = useCase;
    }
}
