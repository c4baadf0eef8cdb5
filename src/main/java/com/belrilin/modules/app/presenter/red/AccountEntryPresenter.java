/*
 * Fetches account entries through AccountEntryUseCase and passes them to an AccountEntryView. Each
 * request builds a fresh observer, and the observer's class decides the target: a first page goes
 * to setAccountEntry, a further page goes to the view's addAccountEntry. Callbacks skip the view
 * while it is null, so attachView must come first for results to reach the screen. unsubscribe
 * hands off to the use case, which owns the running requests.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.AccountEntryUseCase;
import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;
import com.belrilin.modules.app.interactor.nrw.AccountEntryView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class AccountEntryPresenter extends Present {
    private AccountEntryView view;
    /**
     * Set after construction by AccountEntryPresenterMembersInjector, so it is null when the
     * presenter is built with a plain new. unsubscribe allows for that, but both load methods
     * would fail.
     */
    @Inject
    AccountEntryUseCase interactor;

    @Inject
    public AccountEntryPresenter() {
    }

    public void attachView(AccountEntryView view) {
        this.view = view;
    }

    /**
     * An empty wp asks for the first page. The loading flag from Present is neither
     * checked nor set here, so overlapping calls each run.
     */
    public void loadAccountEntry(String status) {
        interactor.getAccountEntry(new LoadAccountEntryObserver(), status, "");
    }

    /**
     * Same use-case call as loadAccountEntry but with the page cursor wp. The result goes to
     * addAccountEntry instead of setAccountEntry.
     */
    public void addAccountEntry(String status, String wp) {
        interactor.getAccountEntry(new AddAccountEntryObserver(), status, wp);
    }

    public void unsubscribe() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * First-page observer. On success it hides the network error cover; on failure it shows the
     * cover. AddAccountEntryObserver never touches the cover.
     */
    class LoadAccountEntryObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            // The use case must emit an AccountEntryEntity here; any other type throws
            // ClassCastException before the view is reached.
            onAccountEntryLoaded((AccountEntryEntity) entity);
        }

        public void onAccountEntryLoaded(AccountEntryEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setAccountEntry(entity);
            }
        }


        @Override
        public void showError(int code, String result) {
            super.showError(code, result);
            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(code, result);
            }
        }
    }

    class AddAccountEntryObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onAccountEntryAdded((AccountEntryEntity) entity);
        }

        public void onAccountEntryAdded(AccountEntryEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.addAccountEntry(entity);
            }
        }


        @Override
        public void showError(int code, String result) {
            super.showError(code, result);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showError(code, result);
            }
        }
    }
}
