/*
 * Dagger factory for ActCatPresenter. get() hands a use case from the provider to the constructor,
 * which is the only injection point this presenter has.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.interactor2.IndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActCatPresenterFactory implements Factory<ActCatPresenter> {
    private final Provider<IndexUseCase> useCaseProvider;

    public ActCatPresenterFactory(Provider<IndexUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ActCatPresenter get() {
        return new ActCatPresenter(useCaseProvider.get());
    }

    public static ActCatPresenterFactory create(Provider<IndexUseCase> useCaseProvider) {
        return new ActCatPresenterFactory(useCaseProvider);
    }
}
