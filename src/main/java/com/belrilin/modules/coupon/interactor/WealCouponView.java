/*
 * Both the first and the more callback take WealCouponListResp, which is a different type from the
 * zone WealCouponListEntity.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.WealCouponListResp;
import com.lorridor.common.base.LoadDataView;

public interface WealCouponView extends LoadDataView {

    void setDataView(WealCouponListResp data);

    void setMoreDataView(WealCouponListResp data);

}
