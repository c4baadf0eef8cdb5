/*
 * Dagger factory for ActCatListPresenter. The presenter takes its use case through the
 * constructor, so get() only passes a value from the provider and no members injector is involved.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.IndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActCatListPresenterFactory implements Factory<ActCatListPresenter> {
    private final Provider<IndexUseCase> useCaseProvider;

    public ActCatListPresenterFactory(Provider<IndexUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ActCatListPresenter get() {
        return new ActCatListPresenter(useCaseProvider.get());
    }

    public static ActCatListPresenterFactory create(Provider<IndexUseCase> useCaseProvider) {
        return new ActCatListPresenterFactory(useCaseProvider);
    }
}
