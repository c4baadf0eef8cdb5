/*
 * Receives city lists through a first and a more callback, both taking CityListResp, and hot
 * cities as a separate HotCityResp.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.meituan.CityListResp;
import com.belrilin.modules.coupon.entity.meituan.HotCityResp;
import com.lorridor.common.base.LoadDataView;

public interface MeituanLocationView extends LoadDataView {

    void setCityList(CityListResp data);

    void setMoreCityList(CityListResp data);

    void setHotCity(HotCityResp data);
}
