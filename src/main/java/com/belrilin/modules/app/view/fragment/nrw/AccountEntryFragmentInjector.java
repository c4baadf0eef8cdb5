/*
 * Dagger members injector that fills the fragment's present field. injectMembers forwards to
 * injectFragment, which takes one presenter from the provider on each call and assigns it through
 * the static injectPresent.
 */
package com.belrilin.modules.app.view.fragment.nrw;

import com.belrilin.modules.app.presenter.red.AccountEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountEntryFragmentInjector implements MembersInjector<AccountEntryFragment> {
    private final Provider<AccountEntryPresenter> presenterProvider;


    public AccountEntryFragmentInjector(Provider<AccountEntryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<AccountEntryFragment> create(Provider<AccountEntryPresenter> presenterProvider) {
        return new AccountEntryFragmentInjector(presenterProvider);
    }


    /**
     * Calls presenterProvider.get() once for each injection, so whether fragments share a
     * presenter depends on the provider's scope.
     */
    public void injectFragment(AccountEntryFragment object) {
        injectPresent(object, presenterProvider.get());
    }

    @Override
    public void injectMembers(AccountEntryFragment instance) {
        injectFragment(instance);
    }

    public static void injectPresent(AccountEntryFragment instance, AccountEntryPresenter present) {
        instance.present = present;
    }
}
