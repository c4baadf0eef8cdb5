/*
 * setAccountEntry and addAccountEntry take the same AccountEntryEntity type, so only the method
 * chosen tells the two deliveries apart.
 */
package com.belrilin.modules.app.interactor.nrw;

import com.belrilin.modules.app.entity.nrw.AccountEntryEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：红包入口
 */
public interface AccountEntryView extends LoadDataView {

    void setAccountEntry(AccountEntryEntity accountEntry);

    void addAccountEntry(AccountEntryEntity accountEntry);
}
