/*
 * Dagger factory for TopCashBindAliPresenter. Because the presenter uses field injection, get()
 * first calls the no-argument constructor. It then fills repository through
 * TopCashBindAliMembersInjector.injectRepository, with a fresh provider lookup on each call.
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopCashBindAliPresenterFactory implements Factory<TopCashBindAliPresenter> {

    private final Provider<FxIndexUseCase> repositoryProvider;

    public TopCashBindAliPresenterFactory(Provider<FxIndexUseCase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TopCashBindAliPresenter get() {
        TopCashBindAliPresenter instance = new TopCashBindAliPresenter();
        TopCashBindAliMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static TopCashBindAliPresenterFactory create(Provider<FxIndexUseCase> repositoryProvider) {
        return new TopCashBindAliPresenterFactory(repositoryProvider);
    }

    /**
     * Proxies {@link TopCashBindAliPresenter#TopCashBindAliPresenter()}.
     */
    public static TopCashBindAliPresenter createEmpty() {
        // Returns a presenter whose repository is still null. A use case must be injected before
        // bindAli or bindAliByParams is called.
        return new TopCashBindAliPresenter();
    }
}
