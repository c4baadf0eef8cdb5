/*
 * Fetches hot search words through HotKeyUseCase2 and passes the SearchHotWorldsResp to a
 * HotKeyView. The inherited loading flag guards setView rather than the request: a view is
 * accepted only when no load is marked as running, and the observer clears the flag on success or
 * error. refresh itself has no guard, and release both unsubscribes and drops the use case.
 */
package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.interactor.HotKeyView;
import com.belrilin.modules.coupon.usecase.HotKeyUseCase2;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.SearchHotWorldsResp;

import javax.inject.Inject;

public class HotKeyPresenter extends Present {

    @Inject
    HotKeyUseCase2 useCase;

    private HotKeyView view;

    @Inject
    public HotKeyPresenter() {
    }

    public void setView(HotKeyView view) {
        if (!loading) {
            loading = true;
            this.view = view;
        }
    }

    public void refresh() {
        useCase.fetchHotWords(new HotKeyObserver());
    }

    public void release() {
        if (useCase != null) {
            useCase.unsubscribe();
            // Because the field is nulled, a second release call skips the unsubscribe.
            useCase = null;
        }
    }

    class HotKeyObserver extends BaseObserver {
        @Override
        public void onNext(Object data) {
            handleHotKeys((SearchHotWorldsResp) data);
        }

        public void handleHotKeys(SearchHotWorldsResp data) {
            super.onNext(data);
            loading = false;
            if (view != null) {
                view.setHotKey(data);
            }
        }

        @Override
        public void showError(int errCode, String errMsg) {
            super.showError(errCode, errMsg);
            loading = false;
        }
    }
}
