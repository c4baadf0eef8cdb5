/*
 * Adds to LoadDataView one callback that delivers the SearchHotWorldsResp network bean.
 */
package com.belrilin.modules.coupon.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.SearchHotWorldsResp;

public interface HotKeyView extends LoadDataView {

    void setHotKey(SearchHotWorldsResp data);
}
