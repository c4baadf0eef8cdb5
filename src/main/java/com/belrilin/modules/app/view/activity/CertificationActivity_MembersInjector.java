/*
 * Puts a CertificatePresenter into a CertificationActivity as a Dagger MembersInjector. The
 * injector holds only the Provider and keeps no presenter itself. Each injectMembers call obtains
 * one presenter through get() and hands it to the static injectPresenter, which sets the
 * activity's presenter field without any null check.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.CertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
    private final Provider<CertificatePresenter> presenterProvider;

    public CertificationActivity_MembersInjector(Provider<CertificatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CertificationActivity> create(Provider<CertificatePresenter> presenterProvider) {
        return new CertificationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CertificationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CertificationActivity instance, CertificatePresenter presenter) {
        instance.presenter = presenter;
    }
}
