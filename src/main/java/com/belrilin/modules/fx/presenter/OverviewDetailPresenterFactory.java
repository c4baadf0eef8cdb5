/*
 * Dagger factory that builds OverviewDetailPresenter by constructor injection. Each get() makes a
 * new presenter and asks repositoryProvider for the use case again. create is a static shorthand
 * for the constructor.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewDetailPresenterFactory implements Factory<OverviewDetailPresenter> {

    private final Provider<FxIndexUseCase> repositoryProvider;

    public OverviewDetailPresenterFactory(Provider<FxIndexUseCase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OverviewDetailPresenter get() {
        return new OverviewDetailPresenter(repositoryProvider.get());
    }

    public static OverviewDetailPresenterFactory create(Provider<FxIndexUseCase> repositoryProvider) {
        return new OverviewDetailPresenterFactory(repositoryProvider);
    }
}
