/*
 * Injects a ThreePartPresent into the activity's presenter field through Dagger's MembersInjector
 * interface. The constructor and create both just store the Provider. injectMembers calls get()
 * once per activity and delegates to injectPresenter, which makes the same assignment that
 * ThreePartWebActivity's injector makes with the same presenter type.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.ThreePartPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtripWebActivity_MembersInjector implements MembersInjector<CtripWebActivity> {
    private final Provider<ThreePartPresent> presenterProvider;

    public CtripWebActivity_MembersInjector(Provider<ThreePartPresent> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CtripWebActivity> create(Provider<ThreePartPresent> presenterProvider) {
        return new CtripWebActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CtripWebActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CtripWebActivity instance, ThreePartPresent presenter) {
        instance.presenter = presenter;
    }
}
