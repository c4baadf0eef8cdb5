/*
 * Dagger factory for TopListPresenter. get() calls the empty constructor and then sets useCase
 * through TopListPresenterMembersInjector, since the presenter takes no constructor arguments.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.IndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopListPresenterFactory implements Factory<TopListPresenter> {
    private final Provider<IndexUseCase> useCaseProvider;

    public TopListPresenterFactory(Provider<IndexUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public TopListPresenter get() {
        TopListPresenter instance = new TopListPresenter();
        TopListPresenterMembersInjector.injectUseCase(instance, useCaseProvider.get());
        return instance;
    }

    public static TopListPresenterFactory create(Provider<IndexUseCase> useCaseProvider) {
        return new TopListPresenterFactory(useCaseProvider);
    }

    /**
     * The returned presenter has a null useCase until something injects it.
     */
    public static TopListPresenter newInstance() {
        return new TopListPresenter();
    }
}
