/*
 * Adds to LoadDataView one callback that takes the life category response.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.LifeCategoryResp;
import com.lorridor.common.base.LoadDataView;

public interface LifeCategoryView extends LoadDataView {

    void setCategory(LifeCategoryResp data);
}
