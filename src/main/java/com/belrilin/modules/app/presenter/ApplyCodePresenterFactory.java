/*
 * Builds ApplyCodePresenter instances for dependency injection: createPresenter constructs one and
 * sets its interactor from the provider, and get() returns the same through the raw Factory
 * interface.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyCodePresenterFactory implements Factory {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public ApplyCodePresenterFactory(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public ApplyCodePresenter createPresenter() {
        ApplyCodePresenter instance = new ApplyCodePresenter();
        // Each call asks the provider again, so whether presenters share one AppUseCase depends on
        // how the provider is scoped.
        ApplyCodePresenterMembersInjector.injectInteractor(instance, this.domainProvider.get());
        return instance;
    }

    public static ApplyCodePresenterFactory create(Provider<AppUseCase> domainProvider) {
        return new ApplyCodePresenterFactory(domainProvider);
    }

    /**
     * Proxies {@link ApplyCodePresenter#ApplyCodePresenter()}.
     */
    public static ApplyCodePresenter newInstance() {
        return new ApplyCodePresenter();
    }

}
