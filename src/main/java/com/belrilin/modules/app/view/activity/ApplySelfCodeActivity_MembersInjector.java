/*
 * Sets the presenter field of an ApplySelfCodeActivity under Dagger's MembersInjector contract.
 * The constructor and create only store the Provider. Each injectMembers call then takes one
 * presenter from it and passes that to the static injectPresenter, which writes the activity's
 * package-visible field directly.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.ApplyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySelfCodeActivity_MembersInjector implements MembersInjector<ApplySelfCodeActivity> {
    private final Provider<ApplyCodePresenter> presenterProvider;

    public ApplySelfCodeActivity_MembersInjector(Provider<ApplyCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ApplySelfCodeActivity> create(Provider<ApplyCodePresenter> presenterProvider) {
        return new ApplySelfCodeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApplySelfCodeActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ApplySelfCodeActivity instance, ApplyCodePresenter presenter) {
        instance.presenter = presenter;
    }
}
