/*
 * Gives a ThreePartWebActivity its ThreePartPresent through Dagger's MembersInjector interface.
 * The Provider is the only state held. injectMembers calls its get() for every activity it injects
 * and passes the result to injectPresenter, which can also be used alone to assign the presenter
 * field directly.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.ThreePartPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreePartWebActivity_MembersInjector implements MembersInjector<ThreePartWebActivity> {
    private final Provider<ThreePartPresent> presenterProvider;

    public ThreePartWebActivity_MembersInjector(Provider<ThreePartPresent> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ThreePartWebActivity> create(Provider<ThreePartPresent> presenterProvider) {
        return new ThreePartWebActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ThreePartWebActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ThreePartWebActivity instance, ThreePartPresent presenter) {
        instance.presenter = presenter;
    }
}
