/*
 * Adds to LoadDataView one callback that receives Meituan share info as a ShareResp.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.meituan.ShareResp;
import com.lorridor.common.base.LoadDataView;

public interface MeituanDetailView extends LoadDataView {

    void setShareInfo(ShareResp data);
}
