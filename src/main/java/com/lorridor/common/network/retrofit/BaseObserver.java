package com.lorridor.common.network.retrofit;

import android.content.Intent;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.network.request.NetworkManager;
import com.lorridor.common.network.retrofit.exception.ApiException;
import com.lorridor.common.utils.AppLog;
import com.lorridor.common.utils.UrlRouter;

import io.reactivex.observers.DisposableObserver;

/**
 * Base for Rx subscribers. onNext and onComplete do nothing, so subclasses override only what they
 * need. onError turns server status codes into app-wide broadcasts before handing off to
 * showError.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException ex = (ApiException) throwable;
            if (ex.getCode() == 1002) {
                // 账号掉线
                NetworkManager.getInstance().logout(ex.getMsg());
            } else if (ex.getCode() == 4000) {
                UrlRouter.openWechatLogin(BaseApplication.app);
            } else if (ex.getCode() == 4003) {
                // 无授权
                BaseApplication.app.sendBroadcast(new Intent("show_no_oauth_action"));
            } else if (ex.getCode() == 5001) {
                // 提示更新
                Intent extra = new Intent();
                extra.putExtra("navigate", ex.getNavigate());
                extra.setAction("show_upgrade_dialog_action");
                BaseApplication.app.sendBroadcast(extra);
            } else if (ex.getCode() == 503) {
                Intent extra = new Intent("base_show_toast_action");
                extra.putExtra("msg", ex.getMsg());
                BaseApplication.app.sendBroadcast(extra);
                // Cleared after the toast broadcast has carried the text, so showError receives
                // an empty message for this code.
                ex.setMsg("");
            }
            // Runs for every ApiException, including the codes handled above. Overrides therefore
            // still see the code after a logout or broadcast.
            showError(((ApiException) throwable).getCode(), ex.getMsg());
        } else {
            // Any other throwable, including IOExceptions that are not ApiException, is logged and
            // reported as code 4001 with a fixed message.
            AppLog.logFatal("exception", throwable.toString());
            showError(4001, "服务器开小差了");
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * 显示错误的提示
     */
    public void showError(int code, String message) {
        onFailure(code, message);
    }

    /**
     * The failure callback the subscribers override; showError hands every error to it.
     */
    public void onFailure(int code, String message) {
        onError(code, message);
    }

    /**
     * The same callback under the name the fx presenters override.
     */
    public void onError(int code, String message) {
        AppLog.logFatal("code:" + code, "|| message:" + message);
    }
}
