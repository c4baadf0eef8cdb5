/*
 * Fetches certificate details by building a CertificateDetailService from the field-injected
 * Retrofit and mapping the response through extractData. The constructor sets nothing, so the
 * field must be injected before fetchCertificateDetail runs.
 */
package com.belrilin.modules.app.remote;

import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.belrilin.modules.app.repository.CertificateDetailRepository;
import com.belrilin.modules.app.services.CertificateDetailService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CertificateDetailRepositoryImpl implements CertificateDetailRepository {

    @Inject
    Retrofit retrofit;

    @Inject
    public CertificateDetailRepositoryImpl() {
    }

    @Override
    public Observable<CertificateDetailEntity> fetchCertificateDetail() {
        // A new service proxy is created on each call rather than kept in a field.
        return retrofit
                .create(CertificateDetailService.class)
                .fetchCertificateDetail()
                .map(ResponseTransformers.<CertificateDetailEntity>extractData());
    }
}
