/*
 * Retrofit definition of the default-address GET: its relative path resolves against the base url
 * the caller sets.
 */
package com.belrilin.modules.zy.services;

import com.velvovan.bean.DefAddressBean;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ZyAddressService {

    @GET("v1/sqb/address/getDefaultAddress")
    Observable<ResponseBody<DefAddressBean>> fetchDefaultAddress();
}
