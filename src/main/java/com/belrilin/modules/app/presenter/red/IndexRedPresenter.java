/*
 * Drives an IndexRedView from IndexRedUseCase: main data, more data by id, barrage items and share
 * data, each with its own observer that forwards to a matching view method. loadIndexRed,
 * loadIndexRedById and loadShare share Present's single loading flag. The first call sets it and
 * its observer clears it on success or failure, so while one is pending the other two return
 * without requesting. loadBarrage ignores the flag and can run alongside them. attachView must
 * come before loadIndexRed or loadShare, which call showLoading without a null check.
 */
package com.belrilin.modules.app.presenter.red;

import com.belrilin.modules.app.domain.nrw.IndexRedUseCase;
import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.belrilin.modules.app.interactor.nrw.IndexRedView;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class IndexRedPresenter extends Present {
    private IndexRedView view;
    @Inject
    IndexRedUseCase interactor;

    @Inject
    public IndexRedPresenter(){}

    public void attachView(IndexRedView view) {
        this.view = view;
    }

    /**
     * Example: while a loadShare request is pending, loading is true, so this returns at once and
     * makes no request. The caller gets no signal and must try again after ShareObserver resets
     * the flag.
     */
    public void loadIndexRed() {
        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.getIndexRed(new LoadIndexRedObserver(), "");
        }
    }

    /**
     * Shows no loading indicator, and IndexRedObserver neither hides one nor touches the error
     * cover, so a failure reaches the view only through showError.
     */
    public void loadIndexRedById(String id) {
        if (!loading) {
            loading = true;
            interactor.getIndexRed(new IndexRedObserver(), id);
        }
    }

    public void loadBarrage() {
        interactor.getBarrages(new BarrageObserver());
    }

    public void loadShare() {
        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.getShare(new ShareObserver());
        }
    }

    public void unsubscribe() {
        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * The only observer here that toggles the network error cover: it hides the cover on success
     * and shows it on failure.
     */
    class LoadIndexRedObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onLoadedIndexRed((IndexRedEntity) entity);
        }

        public void onLoadedIndexRed(IndexRedEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.showIndexRed(entity);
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

    class IndexRedObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onIndexRedLoaded((IndexRedEntity) entity);
        }

        public void onIndexRedLoaded(IndexRedEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.showMoreIndexRed(entity);
            }
        }


        @Override
        public void showError(int code, String result) {
            super.showError(code, result);
            loading = false;
            if (view != null) {
                view.showError(code, result);
            }
        }
    }

    class BarrageObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onBarrageLoaded((BarrageEntity) entity);
        }

        public void onBarrageLoaded(BarrageEntity entity) {
            super.onNext(entity);
            if (view != null) {
                view.showBarrage(entity);
            }
        }


        /**
         * Barrage errors stop at the base observer: the view hears nothing, and since loadBarrage
         * never set the loading flag there is nothing to reset.
         */
        @Override
        public void showError(int code, String result) {
            super.showError(code, result);
        }
    }

    class ShareObserver extends BaseObserver {
        @Override
        public void onNext(Object entity) {
            onShareLoaded((ShareEntity) entity);
        }

        public void onShareLoaded(ShareEntity entity) {
            super.onNext(entity);
            loading = false;
            if (view != null) {
                view.hideLoading();
                view.showShare(entity);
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
