/*
 * Sets the interactor field of an existing ApplyCodePresenter from a Provider of AppUseCase; the
 * static injectInteractor does the write and is also what ApplyCodePresenterFactory calls.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.AppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ApplyCodePresenterMembersInjector implements MembersInjector {
    private final Provider<AppUseCase> domainProvider;

    @Override
    public void injectMembers(Object instance) {
        // Casts to ApplyCodePresenter, so passing any other type throws ClassCastException.
        injectMembers((ApplyCodePresenter) instance);
    }

    public ApplyCodePresenterMembersInjector(Provider<AppUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public static MembersInjector<ApplyCodePresenter> create(Provider<AppUseCase> domainProvider) {
        return new ApplyCodePresenterMembersInjector(domainProvider);
    }

    public void injectMembers(ApplyCodePresenter instance) {
        injectInteractor(instance, domainProvider.get());
    }

    public static void injectInteractor(ApplyCodePresenter instance, AppUseCase interactor) {
        instance.interactor = interactor;
    }

}
