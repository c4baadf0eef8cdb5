/*
 * Builds VipShopPresenter instances for dependency injection: createPresenter constructs one and
 * sets its interactor from the provider, and get() returns the same through the raw Factory
 * interface.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.domain.VipShopUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipShopPresenterFactory implements Factory {
    private final Provider<VipShopUseCase> domainProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public VipShopPresenterFactory(Provider<VipShopUseCase> domainProvider) {
        this.domainProvider = domainProvider;
    }

    public VipShopPresenter createPresenter() {
        VipShopPresenter instance = new VipShopPresenter();
        // Each call asks the provider again, so whether presenters share one VipShopUseCase
        // depends on how the provider is scoped.
        VipShopPresenterMembersInjector.injectInteractor(instance, this.domainProvider.get());
        return instance;
    }

    public static VipShopPresenterFactory create(Provider<VipShopUseCase> domainProvider) {
        return new VipShopPresenterFactory(domainProvider);
    }

    /**
     * Proxies {@link VipShopPresenter#VipShopPresenter()}.
     */
    public static VipShopPresenter newInstance() {
        return new VipShopPresenter();
    }
}
