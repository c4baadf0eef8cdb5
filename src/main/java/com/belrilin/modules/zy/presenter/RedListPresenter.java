/*
 * Loads the red list for one screen. loadRedList is gated by the loading flag from Present; it
 * shows the loading state and asks RedUseCase for the list. RedListObserver then clears the flag
 * and either replaces the list or shows the net error cover. setView must come before loadRedList,
 * which calls showLoading without a null check. release cancels the use case's subscriptions.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.belrilin.modules.zy.interactor.ZyRedListView;
import com.belrilin.modules.zy.interactor2.RedUseCase;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import javax.inject.Inject;

public class RedListPresenter extends Present {

    @Inject
    RedUseCase interactor;
    private ZyRedListView view;

    @Inject
    public RedListPresenter() {

    }

    public void setView(ZyRedListView view) {

        this.view = view;
    }

    /**
     * isValid, activityId and source are forwarded unchanged, followed by an empty string as the
     * last argument.
     */
    public void loadRedList(String url, String isValid, String activityId, String source) {

        if (!loading) {
            loading = true;
            view.showLoading();
            interactor.fetchRedList(new RedListObserver(), url, isValid, activityId, source, "");
        }
    }

    public void release() {

        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    class RedListObserver extends BaseObserver<ZyRedListEntity> {

        @Override
        public void onNext(ZyRedListEntity zyRedListEntity) {
            super.onNext(zyRedListEntity);

            // Cleared before the view check, so a detached view does not leave later loads
            // blocked.
            loading = false;
            if (view != null) {
                view.hideNetErrorCover();
                view.hideLoading();
                view.setZyRedList(zyRedListEntity);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (view != null) {
                view.showNetErrorCover();
                view.hideLoading();
                view.showError(rcode, msg);
            }
        }
    }

    /**
     * Appends through setZyRedMoreList. On failure it reports only the error, with no change to
     * the cover or the loading state.
     */
    class RedMoreObserver extends BaseObserver<ZyRedListEntity> {

        @Override
        public void onNext(ZyRedListEntity zyRedListEntity) {
            super.onNext(zyRedListEntity);

            loading = false;
            if (view != null) {
                view.setZyRedMoreList(zyRedListEntity);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (view != null) {
                view.showError(rcode, msg);
            }
        }
    }
}
