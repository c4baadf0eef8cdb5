/*
 * Declares two view callbacks, one for a result and one for more results, both taking the network
 * CouponItemResp.
 */
package com.belrilin.modules.coupon.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.CouponItemResp;

public interface AbListView extends LoadDataView {

    void setAbListResult(CouponItemResp data);

    void setAbListMoreResult(CouponItemResp data);
}
