package com.belrilin.modules.app.data.nrw;

import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;
import com.belrilin.modules.app.repository.nrw.AccountEntryRepository;
import com.belrilin.modules.app.services.nrw.AccountEntryService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Red-packet ledger on AccountEntryService. retrofit is field-injected and stays null until
 * injected.
 */
public class AccountEntryRepositoryImpl implements AccountEntryRepository {

    @Inject
    public Retrofit retrofit;

    @Inject
    public AccountEntryRepositoryImpl() {
    }

    /**
     * One page of entries with this status, from the page cursor wp (empty for the first page).
     */
    @Override
    public Observable<AccountEntryEntity> fetchAccountEntry(String status, String wp) {
        return retrofit.create(AccountEntryService.class)
                .getAccountEntries(status, wp)
                .map(ResponseTransformers.<AccountEntryEntity>extractData());
    }
}
