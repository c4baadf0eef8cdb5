package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.VipShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a VipShopPresenter into VipShopListActivity's presenter field, which the activity then
 * guards against null.
 */
public final class VipShopListActivity_MembersInjector implements MembersInjector<VipShopListActivity> {
    private final Provider<VipShopPresenter> presenterProvider;

    public VipShopListActivity_MembersInjector(Provider<VipShopPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VipShopListActivity> create(Provider<VipShopPresenter> presenterProvider) {
        return new VipShopListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VipShopListActivity instance) {
        // The provider is asked on each injection. Sharing of instances depends on its binding.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct field write: presenter must stay non-private.
     */
    public static void injectPresenter(VipShopListActivity instance, VipShopPresenter presenter) {
        instance.presenter = presenter;
    }
}
