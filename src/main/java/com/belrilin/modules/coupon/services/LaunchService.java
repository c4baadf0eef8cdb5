/*
 * Declares one Retrofit GET that loads the bottom launch popup data as an RxJava Observable.
 */
package com.belrilin.modules.coupon.services;

import com.belrilin.modules.coupon.entity.LaunchEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LaunchService {

    /**
     * 获取底部启动弹窗
     */
    @GET("api/3/launch/index")
    Observable<ResponseBody<LaunchEntity>> fetchLaunchIndex();
}
