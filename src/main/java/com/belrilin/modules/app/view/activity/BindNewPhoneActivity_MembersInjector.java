/*
 * Supplies a BindNewPhoneActivity with its presenter under Dagger's MembersInjector interface, and
 * create is a static factory for the constructor. On every call, injectMembers asks the stored
 * Provider for a presenter and hands it to injectPresenter. injectPresenter assigns the activity's
 * presenter field and can also be called on its own with a ready presenter.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.BindNewPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindNewPhoneActivity_MembersInjector implements MembersInjector<BindNewPhoneActivity> {
    private final Provider<BindNewPhonePresenter> presenterProvider;

    public BindNewPhoneActivity_MembersInjector(Provider<BindNewPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindNewPhoneActivity> create(Provider<BindNewPhonePresenter> presenterProvider) {
        return new BindNewPhoneActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindNewPhoneActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(BindNewPhoneActivity instance, BindNewPhonePresenter presenter) {
        instance.presenter = presenter;
    }
}
