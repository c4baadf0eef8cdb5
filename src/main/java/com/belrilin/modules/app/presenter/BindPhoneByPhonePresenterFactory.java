/*
 * Builds BindPhoneByPhonePresenter instances for dependency injection: createPresenter constructs
 * one and hands it, with the AppUseCase from the provider, to
 * ThreePartHostMembersInjector.setDomain, and get() returns that presenter through the raw Factory
 * interface.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneByPhonePresenterFactory implements Factory {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public BindPhoneByPhonePresenterFactory(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public BindPhoneByPhonePresenter createPresenter() {
        BindPhoneByPhonePresenter instance = new BindPhoneByPhonePresenter();
        // A new AppUseCase is requested from the provider for each presenter built.
        ThreePartHostMembersInjector.setDomain(instance, this.domainProvider.get());
        return instance;
    }

    public static BindPhoneByPhonePresenterFactory create(Provider<AppUseCase> domainProvider) {
        return new BindPhoneByPhonePresenterFactory(domainProvider);
    }

    /**
     * Proxies {@link BindPhoneByPhonePresenter#BindPhoneByPhonePresenter()}.
     */
    public static BindPhoneByPhonePresenter newInstance() {
        // Returns a presenter with no interactor set.
        return new BindPhoneByPhonePresenter();
    }

}
