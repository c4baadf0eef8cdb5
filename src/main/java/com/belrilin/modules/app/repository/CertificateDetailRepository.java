/*
 * A single no-argument fetch whose payload type matches
 * CertificateDetailService.fetchCertificateDetail without its ResponseBody wrapper.
 */
package com.belrilin.modules.app.repository;

import com.belrilin.modules.app.entity.CertificateDetailEntity;

import io.reactivex.Observable;

/**
 * 功能：奖金凭证
 */
public interface CertificateDetailRepository {

    Observable<CertificateDetailEntity> fetchCertificateDetail();
}
