/*
 * Loads the real-name certificate through MultiUseCase.execute, which takes the observer and the
 * repository's Observable. Both executors come through the constructor and the repository arrives
 * later by field injection, so loadCertificateDetail works only once injection has run. The field
 * is typed as CertificateDetailRepositoryImpl, the implementation class, not an interface.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.belrilin.modules.app.remote.CertificateDetailRepositoryImpl;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * Loads the real-name certificate. repository is field-injected and stays null until injected.
 */
public class CertificateDetailUseCase extends MultiUseCase {

    @Inject
    CertificateDetailRepositoryImpl repository;

    @Inject
    public CertificateDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void loadCertificateDetail(DisposableObserver<CertificateDetailEntity> observer) {
        // fetchCertificateDetail is called here, at request time, so each load builds its own
        // Observable; running and delivering results is left to execute.
        execute(observer, repository.fetchCertificateDetail());
    }
}
