/*
 * View callbacks for fee record lists: one takes a BankFeeRecListEntity, the other more of them.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.BankFeeRecListEntity;
import com.lorridor.common.base.LoadDataView;

public interface BanFeeRecView extends LoadDataView {

    void setDataView(BankFeeRecListEntity data);

    void setMoreDataView(BankFeeRecListEntity data);
}
