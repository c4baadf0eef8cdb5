/*
 * Builds CertificatePresenter instances for dependency injection: createPresenter constructs one
 * and sets its interactor from the provider, and get() returns the same through the raw Factory
 * interface.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.CertificateDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatePresenterFactory implements Factory {
    private final Provider<CertificateDetailUseCase> domainProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public CertificatePresenterFactory(Provider<CertificateDetailUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public CertificatePresenter createPresenter() {
        CertificatePresenter instance = new CertificatePresenter();
        // Each call asks the provider again, so whether presenters share one
        // CertificateDetailUseCase depends on how the provider is scoped.
        CertificatePresenterMembersInjector.injectInteractor(instance, this.domainProvider.get());
        return instance;
    }

    public static CertificatePresenterFactory create(Provider<CertificateDetailUseCase> domainProvider) {
        return new CertificatePresenterFactory(domainProvider);
    }

    /**
     * Proxies {@link CertificatePresenter#CertificatePresenter()}.
     */
    public static CertificatePresenter newInstance() {
        return new CertificatePresenter();
    }

}
