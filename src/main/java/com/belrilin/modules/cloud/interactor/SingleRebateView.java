/*
 * Callbacks for per-account rebate handling: the account check and info, rebate data, and
 * confirmations with no data after logout or a successful rebate power switch.
 */
package com.belrilin.modules.cloud.interactor;

import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.lorridor.common.base.LoadDataView;

public interface SingleRebateView extends LoadDataView {

    void setCheckUserInfo(UserLoginInfoEntity userLoginInfoEntity);

    void setUserInfo(UserLoginInfoEntity userLoginInfoEntity);

    void setRebateData(RebateEntity rebateEntity);

    void logoutSuccess();

    void powerRebateSuccess();
}
