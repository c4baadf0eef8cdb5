/*
 * Loads a channel list through the contract's model and pushes it to the contract's view. loadData
 * fetches from an empty cursor and replaces the list, while loadMore fetches after the given
 * cursor and appends to it. The inherited active flag blocks a second request until the running
 * one reports a value or an error, and both handlers clear it. Both handlers also hide the loading
 * indicator and set the network error cover. The view is called here without a null check.
 */
package com.belrilin.modules.app.presenter;

import com.belrilin.modules.app.contract.LiveChannelContract;
import com.belrilin.modules.app.entity.LiveChannelBean;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class LiveChannelPresent extends BasePresent<LiveChannelContract.Model, LiveChannelContract.View>
        implements LiveChannelContract.Presenter {
    public LiveChannelPresent(LiveChannelContract.Model model, LiveChannelContract.View view) {
        super(model, view);
    }

    @Override
    public void loadData(boolean showLoading) {
        if (active) {
            return;
        }
        if (showLoading) {
            view.showLoading();
        }
        active = true;
        // The empty cursor requests the first page, and subscribe from BasePresent is given the
        // model's observable together with this observer.
        subscribe(model.getLiveChannel(""), new BaseObserver<LiveChannelBean>() {
            @Override
            public void onNext(LiveChannelBean value) {
                super.onNext(value);
                active = false;
                view.hideLoading();
                view.hideNetErrorCover();
                view.showChannels(value);
            }

            @Override
            public void showError(int code, String message) {
                super.showError(code, message);
                active = false;
                view.hideLoading();
                view.showError(code, message);
                view.showNetErrorCover();
            }
        });
    }

    @Override
    public void loadMore(String cursor) {
        if (active) {
            return;
        }
        active = true;
        // Even with no loading indicator shown here, both handlers call hideLoading, and an error
        // shows the full-screen error cover.
        subscribe(model.getLiveChannel(cursor), new BaseObserver<LiveChannelBean>() {
            @Override
            public void onNext(LiveChannelBean value) {
                super.onNext(value);
                active = false;
                view.hideLoading();
                view.hideNetErrorCover();
                view.appendChannels(value);
            }

            @Override
            public void showError(int code, String message) {
                super.showError(code, message);
                active = false;
                view.hideLoading();
                view.showError(code, message);
                view.showNetErrorCover();
            }
        });
    }
}
