package com.belrilin.modules.coupon.presenter;

import com.belrilin.modules.coupon.interactor.SuggestKeyView;
import com.belrilin.modules.coupon.usecase.HotKeyUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;

import javax.inject.Inject;

/**
 * Presenter for keyword suggestions. loading is set when a view is attached and cleared by the
 * first reply or error.
 */
public class SuggestKeyPresenter extends Present {

    @Inject
    HotKeyUseCase model;
    private SuggestKeyView view;

    @Inject
    public SuggestKeyPresenter() {
    }

    public void setView(SuggestKeyView view) {
        // Every call attaches the given view, so a later call replaces or detaches the earlier one.
        if (!loading) {
            loading = true;
        }
        this.view = view;
    }

    public void loadSuggestKeys(String key) {
        model.getSuggestKeywords(new SuggestKeyObserver(), key);
    }

    public void cancelRequest() {
        if (model != null) {
            model.unsubscribe();
        }
    }

    class SuggestKeyObserver extends BaseObserver {

        @Override
        public void onNext(Object o) {
            handleResult((SearchSuggestKeyWordsResp) o);
        }

        public void handleResult(SearchSuggestKeyWordsResp result) {
            super.onNext(result);
            // Cleared before the view check, so it is cleared even when no view is attached.
            loading = false;
            if (view != null) {
                view.setSuggestKeys(result);
            }
        }

        @Override
        public void showError(int code, String errorMsg) {
            super.showError(code, errorMsg);
            loading = false;
        }
    }
}
