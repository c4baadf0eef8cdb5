package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.lorridor.common.bean.ResponseBody2;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 功能：奖金凭证
 */
public interface CertificateDetailService {

    /**
     * Wrapped in ResponseBody2; the payload is CertificateDetailEntity.
     */
    @GET("api/4/user/getCertificateDetail")
    Observable<ResponseBody2<CertificateDetailEntity>> fetchCertificateDetail();
}
