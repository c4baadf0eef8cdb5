/*
 * Receives the WealCouponListEntity from the app zone package, unlike WealCouponView, which takes
 * the coupon module's response type.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.app.entity.zone.WealCouponListEntity;
import com.lorridor.common.base.LoadDataView;

public interface WealCouponListView extends LoadDataView {

    void setWealCouponList(WealCouponListEntity data);
}
