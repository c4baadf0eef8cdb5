/*
 * First-page and further-page callbacks both carry VipShopEntity, the result type of
 * VipShopRepository.fetchVipShopList.
 */
package com.belrilin.modules.app.interactor;

import com.belrilin.modules.app.entity.VipShopEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：唯品会好货
 */

public interface VipShopView extends LoadDataView {

    void showVipShopList(VipShopEntity entity);

    void showMoreVipShops(VipShopEntity entity);
}
