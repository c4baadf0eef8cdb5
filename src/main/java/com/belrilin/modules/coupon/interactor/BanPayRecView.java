/*
 * View callbacks for pay record lists: one takes a BankPayRecListEntity, the other more of them.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.BankPayRecListEntity;
import com.lorridor.common.base.LoadDataView;

public interface BanPayRecView extends LoadDataView {

    void setDataView(BankPayRecListEntity data);

    void setMoreDataView(BankPayRecListEntity data);
}
