/*
 * Declares the view, model and presenter roles for the index screen, covering initial data, QR
 * code login, wechat logout and switch updates. Model calls return RxJava Observables, and the
 * view has callbacks for the login prompt, countdown, QR code, success and timeout.
 */
package com.belrilin.modules.yfd.contract;

import com.belrilin.modules.yfd.bean.entity.YfdInitEntity;
import com.belrilin.modules.yfd.bean.entity.YfdQrcodeEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

public interface IndexContract {

    interface Presenter extends ViewPresent {

        void loadInitData();

        void cancelRequest();

        void loadQrcode(int type);

        void logoutWechat(int type, String wxId);

        void submitParams(Map<String, String> params);

        void checkLogin();

        void checkLoginResult(int wxType);
    }

    interface Model {

        Observable<YfdInitEntity> fetchInitData();

        Observable<YfdQrcodeEntity> fetchQrcode(int wxType);

        Observable<Object> logoutWx(int type, String wxId);

        /**
         * Takes the same shape as Presenter.submitParams, a map of string keys to string values.
         */
        Observable<Object> updateSwitch(Map<String, String> params);

        Observable<YfdInitEntity> fetchIndexInfo();

        /**
         * Returns a raw BaseResp rather than a parsed entity, keyed by the same wxType used for
         * fetchQrcode.
         */
        Observable<BaseResp> checkLoginResult(int wxType);
    }

    interface View extends LoadDataView {

        void showLoginPrompt();

        void showLoginCountdown(int countdown);

        void showInitData(YfdInitEntity data);

        void showQrcode(YfdQrcodeEntity qrCode);

        void showLoginSuccess();

        void showLoginTimeout();
    }

}
