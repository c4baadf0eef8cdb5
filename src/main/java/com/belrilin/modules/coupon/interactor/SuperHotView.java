/*
 * Delivers hot items and more hot items, both as the network CouponItemResp.
 */
package com.belrilin.modules.coupon.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.CouponItemResp;

public interface SuperHotView extends LoadDataView {

    void setHotItems(CouponItemResp data);

    void setMoreHotItems(CouponItemResp data);
}
