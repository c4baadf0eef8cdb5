/*
 * Two search kinds, named Hs and Super, each have a result callback and a more-result callback,
 * all taking the network CouponItemResp.
 */
package com.belrilin.modules.coupon.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.CouponItemResp;

public interface SearchCouponView extends LoadDataView {

    void setHsSearchResult(CouponItemResp data);

    void setHsSearchMoreResult(CouponItemResp data);

    void setSuperSearchResult(CouponItemResp data);

    void setSuperSearchMoreResult(CouponItemResp data);

}
