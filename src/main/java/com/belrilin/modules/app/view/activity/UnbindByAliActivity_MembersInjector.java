/*
 * Injects a BindPhoneByAliPresenter into an UnbindByAliActivity as a Dagger MembersInjector.
 * Unlike the other injectors here, it writes the activity's bindPhonePresenter field, not a field
 * named presenter. injectMembers obtains one instance from the stored Provider per call and
 * delegates the assignment to the static injectPresenter.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.BindPhoneByAliPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindByAliActivity_MembersInjector implements MembersInjector<UnbindByAliActivity> {
    private final Provider<BindPhoneByAliPresenter> presenterProvider;

    public UnbindByAliActivity_MembersInjector(Provider<BindPhoneByAliPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UnbindByAliActivity> create(Provider<BindPhoneByAliPresenter> presenterProvider) {
        return new UnbindByAliActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UnbindByAliActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(UnbindByAliActivity instance, BindPhoneByAliPresenter presenter) {
        instance.bindPhonePresenter = presenter;
    }
}
