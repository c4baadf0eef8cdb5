/*
 * Dagger factory for TopCashNumPresenter. It creates the presenter with the no-argument
 * constructor and then supplies a use case, taken afresh from the provider on each get().
 */
package com.belrilin.modules.fx.presenter;

import com.belrilin.modules.fx.usecase.FxIndexUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopCashNumPresenterFactory implements Factory<TopCashNumPresenter> {

    private final Provider<FxIndexUseCase> repositoryProvider;

    public TopCashNumPresenterFactory(Provider<FxIndexUseCase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TopCashNumPresenter get() {
        TopCashNumPresenter instance = new TopCashNumPresenter();
        // The constructor leaves repository null, so the provider's use case and the new instance
        // are passed to TopCashMembersInjector.injectUseCase before the presenter is returned.
        TopCashMembersInjector.injectUseCase(instance, repositoryProvider.get());
        return instance;
    }

    public static TopCashNumPresenterFactory create(Provider<FxIndexUseCase> repositoryProvider) {
        return new TopCashNumPresenterFactory(repositoryProvider);
    }


    /**
     * Proxies {@link TopCashNumPresenter#TopCashNumPresenter()}.
     */
    public static TopCashNumPresenter createEmpty() {
        // The result has no use case yet. Inject one before calling loadTopCashNum or loadTopBind.
        return new TopCashNumPresenter();
    }
}
