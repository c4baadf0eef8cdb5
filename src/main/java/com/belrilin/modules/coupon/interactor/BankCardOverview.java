/*
 * Interface extending LoadDataView with one callback that receives the bank card overview entity.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.lorridor.common.base.LoadDataView;

public interface BankCardOverview extends LoadDataView {

    void setOverview(BankCardOverviewEntity data);
}
