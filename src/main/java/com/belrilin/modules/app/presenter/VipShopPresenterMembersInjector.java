/*
 * Sets the interactor field of an existing VipShopPresenter from a Provider of VipShopUseCase; the
 * static injectInteractor does the write and is also what VipShopPresenterFactory calls.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.VipShopUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VipShopPresenterMembersInjector implements MembersInjector {
    private final Provider<VipShopUseCase> domainProvider;

    @Override
    public void injectMembers(Object instance) {
        // Casts to VipShopPresenter, so passing any other type throws ClassCastException.
        injectMembers((VipShopPresenter) instance);
    }

    public VipShopPresenterMembersInjector(Provider<VipShopUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public static MembersInjector<VipShopPresenter> create(Provider<VipShopUseCase> domainProvider) {
        return new VipShopPresenterMembersInjector(domainProvider);
    }

    public void injectMembers(VipShopPresenter instance) {
        injectInteractor(instance, domainProvider.get());
    }

    public static void injectInteractor(VipShopPresenter instance, VipShopUseCase interactor) {
        instance.interactor = interactor;
    }

}
