package com.belrilin.modules.app.repository.nrw;

import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;

import io.reactivex.Observable;

/**
 * 功能：红包入口
 */
public interface AccountEntryRepository {
    /**
     * status is a String, so callers choose its format.
     */
    Observable<AccountEntryEntity> fetchAccountEntry(String status, String wp);
}
