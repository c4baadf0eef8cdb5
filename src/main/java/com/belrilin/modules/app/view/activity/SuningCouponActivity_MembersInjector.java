/*
 * Fills the activity's presenter field with its coupon presenter under Dagger's MembersInjector
 * contract. The constructor or create stores the Provider. Each time injectMembers runs it fetches
 * a presenter from that Provider and forwards it to the static injectPresenter, which does nothing
 * beyond the field assignment.
 */
package com.belrilin.modules.app.view.activity;

import com.belrilin.modules.app.presenter.SuningCouponPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuningCouponActivity_MembersInjector implements MembersInjector<SuningCouponActivity> {
    private final Provider<SuningCouponPresent> presenterProvider;

    public SuningCouponActivity_MembersInjector(Provider<SuningCouponPresent> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SuningCouponActivity> create(Provider<SuningCouponPresent> presenterProvider) {
        return new SuningCouponActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SuningCouponActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SuningCouponActivity instance, SuningCouponPresent presenter) {
        instance.presenter = presenter;
    }
}
