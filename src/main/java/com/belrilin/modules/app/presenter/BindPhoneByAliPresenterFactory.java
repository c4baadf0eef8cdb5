/*
 * Builds BindPhoneByAliPresenter instances for dependency injection: createPresenter constructs
 * one and sets its interactor from the provider, and get() returns the same through the raw
 * Factory interface.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneByAliPresenterFactory implements Factory {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public Object get() {
        // Returns Object because the raw Factory type is implemented; callers that want the typed
        // presenter use createPresenter().
        return createPresenter();
    }

    public BindPhoneByAliPresenterFactory(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public BindPhoneByAliPresenter createPresenter() {
        BindPhoneByAliPresenter instance = new BindPhoneByAliPresenter();
        // Takes a fresh provider.get() for each presenter, whereas newInstance() skips injection
        // entirely.
        BindPhoneByAliPresenterMembersInjector.injectInteractor(instance, this.domainProvider.get());
        return instance;
    }

    public static BindPhoneByAliPresenterFactory create(Provider<AppUseCase> domainProvider) {
        return new BindPhoneByAliPresenterFactory(domainProvider);
    }

    /**
     * Proxies {@link BindPhoneByAliPresenter#BindPhoneByAliPresenter()}.
     */
    public static BindPhoneByAliPresenter newInstance() {
        // This instance gets no interactor, so verifyAliAccount would throw NullPointerException;
        // release() checks for null.
        return new BindPhoneByAliPresenter();
    }

}
