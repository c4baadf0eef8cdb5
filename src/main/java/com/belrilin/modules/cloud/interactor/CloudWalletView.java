/*
 * Same shape as CloudRecordView: records arrive as BillResp, split into initial and further pages.
 */
package com.belrilin.modules.cloud.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.cloud.BillResp;

public interface CloudWalletView extends LoadDataView {

    void setRecordList(BillResp billResp);

    void setMoreRecordList(BillResp billResp);
}
