/*
 * Sends a red id to IndexRedUseCase.receiveIndexRed and reports the outcome to a UserRedView.
 * loadUserRed and receiveUserRed make the same use case call with the same id. They differ only in
 * the observer, which on success calls showRedOpened or showRedClaimed respectively. Both share
 * Present's loading flag, so a second call while one is pending is dropped. The observers reset
 * the flag on success and on error alike.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;
import com.belrilin.modules.app.interactor.nrw.UserRedView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BaseResp;

import javax.inject.Inject;

public class UserRedPresenter extends Present {
    /**
     * The same use case type IndexRedPresenter uses; UserRedPresenterMembersInjector sets it after
     * construction.
     */
    @Inject
    IndexRedUseCase interactor;
    private UserRedView view;

    @Inject
    public UserRedPresenter() {
    }

    public void attachView(UserRedView view) {
        this.view = view;
    }

    public void loadUserRed(String redId) {
        if (!loading) {
            loading = true;
            // Requires attachView first, since showLoading is called without checking view for
            // null.
            view.showLoading();
            interactor.receiveIndexRed(new LoadUserRedObserver(), redId);
        }
    }

    public void receiveUserRed(String redId) {
        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.receiveIndexRed(new ShowUserRedObserver(), redId);
        }
    }

    public void unsubscribe() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    class LoadUserRedObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            // The use case must emit a BaseResp. The presenter passes it to the base observer and
            // tells the view only that it arrived.
            onUserRedLoaded((BaseResp) entity);
        }

        public void onUserRedLoaded(BaseResp resp) {
            super.onNext(resp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showRedOpened();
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

    class ShowUserRedObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onUserRedReceived((BaseResp) entity);
        }

        public void onUserRedReceived(BaseResp resp) {
            super.onNext(resp);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showRedClaimed();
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
