/*
 * Drives the index screen: loading config, toggling switches, fetching a login QR code, logging
 * out and checking login results. Every call except checkLoginResult uses the inherited active
 * flag as a busy lock. The flag is set before subscribing and cleared in both onNext and
 * onFailure, so overlapping calls are dropped. loadInitData and checkLogin fetch the same entity
 * from different endpoints and share InitConfigObserver for the result.
 */
package com.belrilin.modules.yfd.presenter;

import com.belrilin.modules.yfd.bean.entity.YfdInitEntity;
import com.belrilin.modules.yfd.bean.entity.YfdQrcodeEntity;
import com.belrilin.modules.yfd.contract.IndexContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.BaseResp;

import java.util.Map;

public class IndexPresenter extends BasePresent<IndexContract.Model, IndexContract.View> implements IndexContract.Presenter {

    public IndexPresenter(IndexContract.Model model, IndexContract.View view) {
        super(model, view);
    }

    @Override
    public void loadInitData() {
        if (!active) {
            active = true;
            view.showLoading();
            subscribe(model.fetchInitData(), new InitConfigObserver());
        }
    }

    /**
     * Inner, non-static class, so it reads and clears the outer presenter's active flag and view;
     * each request creates a new instance.
     */
    class InitConfigObserver extends BaseObserver {
        @Override
        public void onNext(Object o) {
            handleInitConfig((YfdInitEntity) o);
        }

        public void handleInitConfig(YfdInitEntity o) {
            super.onNext(o);
            active = false;
            view.hideLoading();
            view.hideNetErrorCover();
            view.showInitData(o);
        }

        @Override
        public void onFailure(int code, String errorText) {
            super.onFailure(code, errorText);
            active = false;
            view.hideLoading();
            view.showNetErrorCover();
            view.showError(code, errorText);
            // A failure of either config request also prompts a login, on top of the error message
            // and the network cover.
            view.showLoginPrompt();
        }
    }

    @Override
    public void checkLogin() {
        if (!active) {
            active = true;
            view.showLoading();
            // Reuses InitConfigObserver, so success and failure reach the view exactly as they do
            // for loadInitData.
            subscribe(model.fetchIndexInfo(), new InitConfigObserver());
        }
    }

    @Override
    public void submitParams(Map<String, String> params) {
        if (!active) {
            active = true;
            // Typed BaseObserver<Object> because validateStatus emits a bare Object, so no cast or
            // typed helper is needed.
            subscribe(model.updateSwitch(params), new BaseObserver<Object>() {
                @Override
                public void onNext(Object s) {
                    super.onNext(s);
                    active = false;
                    view.hideLoading();
                    // A successful switch update is reported to the view through showLoginSuccess.
                    view.showLoginSuccess();
                }

                @Override
                public void onFailure(int code, String errorText) {
                    super.onFailure(code, errorText);
                    active = false;
                    view.hideLoading();
                    view.showError(code, errorText);
                }
            });
        }
    }

    @Override
    public void loadQrcode(int type) {
        if (!active) {
            active = true;
            view.showLoading();
            subscribe(model.fetchQrcode(type), new BaseObserver() {
                @Override
                public void onNext(Object s) {
                    handleQrcode((YfdQrcodeEntity) s);
                }

                public void handleQrcode(YfdQrcodeEntity o) {
                    super.onNext(o);
                    active = false;
                    view.hideLoading();
                    view.showQrcode(o);
                }

                @Override
                public void onFailure(int code, String errorText) {
                    super.onFailure(code, errorText);
                    active = false;
                    view.hideLoading();
                    view.showError(code, errorText);
                }
            });
        }
    }

    @Override
    public void logoutWechat(int type, String wxId) {
        if (!active) {
            active = true;
            view.showLoading();
            subscribe(model.logoutWx(type, wxId), new BaseObserver<Object>() {
                @Override
                public void onNext(Object s) {
                    super.onNext(s);
                    active = false;
                    view.hideLoading();
                    // A successful logout is reported to the view through showLoginTimeout.
                    view.showLoginTimeout();
                }

                @Override
                public void onFailure(int code, String errorText) {
                    super.onFailure(code, errorText);
                    active = false;
                    view.hideLoading();
                    view.showError(code, errorText);
                }
            });
        }
    }

    @Override
    public void checkLoginResult(int type) {
        // Not guarded by active, so repeated calls each start their own request and may run
        // alongside any other request.
        subscribe(model.checkLoginResult(type), new BaseObserver() {
            @Override
            public void onNext(Object s) {
                handleLoginResult((BaseResp) s);
            }

            public void handleLoginResult(BaseResp o) {
                super.onNext(o);
                // Only loginStatus 1 reaches the view, passing the group-binding flag to the
                // countdown. Any other status, e.g. 0, is dropped with no callback.
                if (o.getLoginStatus() == 1) {
                    view.showLoginCountdown(o.getIsBindGroup());
                }
            }

            @Override
            public void onFailure(int code, String errorText) {
                super.onFailure(code, errorText);
                // A failure reports the error but, unlike the other requests, touches no loading
                // state, cover or busy flag.
                view.showError(code, errorText);
            }
        });
    }
}
