/*
 * Sets the interactor field of an existing BindPhoneByAliPresenter from a Provider of AppUseCase;
 * the static injectInteractor does the write and is also what BindPhoneByAliPresenterFactory
 * calls.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BindPhoneByAliPresenterMembersInjector implements MembersInjector {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public void injectMembers(Object instance) {
        // Casts to BindPhoneByAliPresenter, so passing any other type throws ClassCastException.
        injectMembers((BindPhoneByAliPresenter) instance);
    }

    public BindPhoneByAliPresenterMembersInjector(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public static MembersInjector<BindPhoneByAliPresenter> create(Provider<AppUseCase> domainProvider) {
        return new BindPhoneByAliPresenterMembersInjector(domainProvider);
    }

    public void injectMembers(BindPhoneByAliPresenter instance) {
        injectInteractor(instance, domainProvider.get());
    }

    public static void injectInteractor(BindPhoneByAliPresenter instance, AppUseCase interactor) {
        instance.interactor = interactor;
    }

}
