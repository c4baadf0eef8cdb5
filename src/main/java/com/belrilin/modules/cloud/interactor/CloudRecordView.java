/*
 * Receives BillResp pages, with one method for the initial page and one for further pages.
 */
package com.belrilin.modules.cloud.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.cloud.BillResp;

public interface CloudRecordView extends LoadDataView {

    void showBillList(BillResp billResp);

    void showMoreBillList(BillResp billResp);

}
