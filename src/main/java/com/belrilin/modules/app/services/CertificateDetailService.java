package com.belrilin.modules.app.services;

import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.lorridor.common.bean.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 功能：奖金凭证
 */
public interface CertificateDetailService {

    /**
     * Wrapped in ResponseBody; the payload is CertificateDetailEntity.
     */
    @GET("api/4/user/getCertificateDetail")
    Observable<ResponseBody<CertificateDetailEntity>> fetchCertificateDetail();
}
