/*
 * Sets the bindPhonePresenter field of an UnbindByPhoneActivity with a BindPhoneByPhonePresenter,
 * implementing Dagger's MembersInjector. The Provider given to the constructor or to create is the
 * injector's only state. Every injectMembers call takes a presenter from it with get() and passes
 * it to injectPresenter, a method whose name does not match the field it writes.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.BindPhoneByPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindByPhoneActivity_MembersInjector implements MembersInjector<UnbindByPhoneActivity> {
    private final Provider<BindPhoneByPhonePresenter> presenterProvider;

    public UnbindByPhoneActivity_MembersInjector(Provider<BindPhoneByPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UnbindByPhoneActivity> create(Provider<BindPhoneByPhonePresenter> presenterProvider) {
        return new UnbindByPhoneActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UnbindByPhoneActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(UnbindByPhoneActivity instance, BindPhoneByPhonePresenter presenter) {
        instance.bindPhonePresenter = presenter;
    }
}
