/*
 * Builds BindNewPhonePresenter instances for dependency injection: createPresenter constructs one
 * and sets its interactor from the provider, and get() returns the same through the raw Factory
 * interface.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindNewPhonePresenterFactory implements Factory {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public BindNewPhonePresenterFactory(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public BindNewPhonePresenter createPresenter() {
        BindNewPhonePresenter instance = new BindNewPhonePresenter();
        // Each call asks the provider again, so whether presenters share one AppUseCase depends on
        // how the provider is scoped.
        BindNewPhonePresenterMembersInjector.injectInteractor(instance, this.domainProvider.get());
        return instance;
    }

    public static BindNewPhonePresenterFactory create(Provider<AppUseCase> domainProvider) {
        return new BindNewPhonePresenterFactory(domainProvider);
    }

    /**
     * Proxies {@link BindNewPhonePresenter#BindNewPhonePresenter()}.
     */
    public static BindNewPhonePresenter newInstance() {
        return new BindNewPhonePresenter();
    }

}
