/*
 * Its CouponItemResp is the coupon entity type, not the network bean of the same name used by
 * other views.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.CouponItemResp;
import com.lorridor.common.base.LoadDataView;

public interface LifeCouponItemsView extends LoadDataView {

    void setDataView(CouponItemResp data);

    void setMoreData(CouponItemResp data);
}
