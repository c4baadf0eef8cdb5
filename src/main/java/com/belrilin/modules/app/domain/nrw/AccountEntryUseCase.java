/*
 * Requests account entries filtered by status and paged by wp, handing the caller's observer and
 * the stream from the field-injected AccountEntryRepository to the inherited execute of
 * MultiUseCase. Both strings are passed through in their given order and without checks.
 */
package com.belrilin.modules.app.domain.nrw;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;
import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class AccountEntryUseCase extends MultiUseCase {

    /**
     * Null until the members injector sets it after construction.
     */
    @Inject
    AccountEntryRepository repository;

    @Inject
    public AccountEntryUseCase(ThreadExecutor taskExecutor, PostExecutionThread uiThread) {
        super(taskExecutor, uiThread);
    }

    public void getAccountEntry(DisposableObserver<AccountEntryEntity> observer,String status,String wp) {
        execute(observer, repository.fetchAccountEntry(status,wp));
    }

}
