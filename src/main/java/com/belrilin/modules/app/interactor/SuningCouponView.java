/*
 * Receives each result kind from the matching repository calls through its own callback:
 * categories with banners, a first item page, further pages, share info and a coupon link.
 */
package com.belrilin.modules.app.interactor;

import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：苏宁免单
 */
public interface SuningCouponView extends LoadDataView {

    void setCategoryAndBanners(SuningCategoryEntity entity);

    void setDataView(SuningListEntity entity);

    /**
     * Takes the same SuningListEntity type as setDataView, so only the callback tells a later page
     * from the first.
     */
    void setMoreDataView(SuningListEntity entity);

    void setShareInfo(ZoneShareEntity entity);

    void setCouponLink(SuningCouponLinkEntity entity);
}
