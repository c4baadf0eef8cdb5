/*
 * Dagger-style members injector for CollectItemFragment. create wraps a presenter provider, and
 * each injectMembers call takes a value from provider.get() and assigns it to the fragment's
 * package-visible present field. The static injectPresentField lets callers set the field directly
 * with an existing presenter.
 */
package com.belrilin.modules.app.view.fragment;

import com.belrilin.modules.app.presenter.CollectListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectItemFragmentMembersInjector implements MembersInjector<CollectItemFragment> {
    private final Provider<CollectListPresent> presenterProvider;

    public CollectItemFragmentMembersInjector(Provider<CollectListPresent> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectItemFragment> create(Provider<CollectListPresent> presenterProvider) {
        return new CollectItemFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectItemFragment instance) {
        injectPresent(instance);
    }

    public void injectPresent(CollectItemFragment instance) {
        // A value is taken from the provider on each injection; whether it is a new presenter
        // depends on the provider.
        injectPresentField(instance, presenterProvider.get());
    }

    public static void injectPresentField(CollectItemFragment instance, CollectListPresent present) {
        instance.present = present;
    }

}
