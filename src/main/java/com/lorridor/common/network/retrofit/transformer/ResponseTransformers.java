/*
 * Provides RxJava mapping functions that check the status block the server returns. When a cache
 * flag block is present, each function first copies its flags into CommonModule. It then throws
 * ApiException for any status code other than 1001. An absent status counts as success.
 */
package com.lorridor.common.network.retrofit.transformer;

import com.lorridor.common.BaseApplication;
import com.lorridor.common.CommonModule;
import com.lorridor.common.bean.CacheBean;
import com.lorridor.common.bean.ResponseBody;
import com.lorridor.common.bean.StatusBody;
import com.lorridor.common.network.retrofit.exception.ApiException;
import com.lorridor.common.utils.EventTracker;

import io.reactivex.functions.Function;

public class ResponseTransformers {

    /**
     * Applies any CacheBean flags to CommonModule, then unwraps the result. Only status code 1001,
     * or a missing status, passes. Any other code is reported to EventTracker and thrown as ApiException, which reaches
     * BaseObserver.onError.
     */
    public static <T> Function<ResponseBody<T>, T> extractData() {
        return response -> {
            if (response.getStatus() != null) {
                CacheBean cacheBean = response.getStatus().getCacheBean();
                if (cacheBean != null) {
                    // Maps the integer flags to booleans: 1 gives true and any other value gives
                    // false. For example, open=1 and forbid=0 give ready=true and loading=false.
                    // The time value is stored as the state unchanged.
                    CommonModule.getInstance().setReady(cacheBean.getOpen() == 1);
                    CommonModule.getInstance().setState(cacheBean.getTime());
                    CommonModule.getInstance().setLoading(cacheBean.getForbid() == 1);
                }
            }
            // A null status skips both this check and the reporting step, and the result is
            // returned as is.
            if (response.getStatus() != null && response.getStatus().getCode() != 1001) {
                // The code is reported as text, for example 4003 becomes "4003", with an empty
                // third argument.
                EventTracker.reportNetworkError(BaseApplication.app, response.getStatus().getCode() + "", "");
                throw new ApiException(response.getStatus().getCode(), response.getStatus().getMsg(), response.getStatus().getNavigate());
            }
            return response.getResult();
        };
    }

    /**
     * Same flag handling and 1001 check as extractData, but nothing is reported to EventTracker.
     * On success, the StatusBody itself is passed downstream as an Object.
     */
    public static Function<StatusBody, Object> validateStatus() {
        return statusBody -> {

            if (statusBody.getStatus() != null) {
                CacheBean cacheBean = statusBody.getStatus().getCacheBean();
                if (cacheBean != null) {
                    CommonModule.getInstance().setReady(cacheBean.getOpen() == 1);
                    CommonModule.getInstance().setState(cacheBean.getTime());
                    CommonModule.getInstance().setLoading(cacheBean.getForbid() == 1);
                }
            }
            if (statusBody.getStatus() != null && statusBody.getStatus().getCode() != 1001) {
                throw new ApiException(statusBody.getStatus().getCode(), statusBody.getStatus().getMsg(), statusBody.getStatus().getNavigate());
            }
            return statusBody;
        };
    }
}
