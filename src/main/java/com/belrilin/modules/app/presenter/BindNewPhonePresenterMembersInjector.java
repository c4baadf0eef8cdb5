/*
 * Sets the interactor field of an existing BindNewPhonePresenter from a Provider of AppUseCase;
 * the static injectInteractor does the write and is also what BindNewPhonePresenterFactory calls.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BindNewPhonePresenterMembersInjector implements MembersInjector {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public void injectMembers(Object instance) {
        // Casts to BindNewPhonePresenter, so passing any other type throws ClassCastException.
        injectMembers((BindNewPhonePresenter) instance);
    }

    public BindNewPhonePresenterMembersInjector(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public static MembersInjector<BindNewPhonePresenter> create(Provider<AppUseCase> domainProvider) {
        return new BindNewPhonePresenterMembersInjector(domainProvider);
    }

    public void injectMembers(BindNewPhonePresenter instance) {
        injectInteractor(instance, domainProvider.get());
    }

    public static void injectInteractor(BindNewPhonePresenter instance, AppUseCase interactor) {
        instance.interactor = interactor;
    }

}
