/*
 * Sets the interactor field of an existing CertificatePresenter from a Provider of
 * CertificateDetailUseCase; the static injectInteractor does the write and is also what
 * CertificatePresenterFactory calls.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.CertificateDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CertificatePresenterMembersInjector implements MembersInjector {
    private final Provider<CertificateDetailUseCase> domainProvider;

    @Override
    public void injectMembers(Object instance) {
        // Casts to CertificatePresenter, so passing any other type throws ClassCastException.
        injectMembers((CertificatePresenter) instance);
    }

    public CertificatePresenterMembersInjector(Provider<CertificateDetailUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public static MembersInjector<CertificatePresenter> create(Provider<CertificateDetailUseCase> domainProvider) {
        return new CertificatePresenterMembersInjector(domainProvider);
    }

    public void injectMembers(CertificatePresenter instance) {
        injectInteractor(instance, domainProvider.get());
    }

    public static void injectInteractor(CertificatePresenter instance, CertificateDetailUseCase interactor) {
        instance.interactor = interactor;
    }

}
