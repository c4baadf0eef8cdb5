/*
 * Adds to LoadDataView one callback that receives the limit category entity.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.lorridor.common.base.LoadDataView;

public interface LimitIndexView extends LoadDataView {

    void setCategory(LimitCategoryEntity data);
}
