/*
 * Receives public rebate settings, then confirmations with no data once a config save or a rebate
 * switch succeeds.
 */
package com.belrilin.modules.cloud.interactor;

import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.lorridor.common.base.LoadDataView;

public interface PublicRebateView extends LoadDataView {

    void setInitData(PublicRebateEntity publicRebateEntity);

    void saveConfigSuccess();

    void switchRebateSuccess();

}
