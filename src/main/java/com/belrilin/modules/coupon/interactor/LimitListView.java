/*
 * Both callbacks take LimitDetailListEntity, one for the list data and one for more list data.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.lorridor.common.base.LoadDataView;

public interface LimitListView extends LoadDataView {

    void setListData(LimitDetailListEntity data);

    void setMoreListData(LimitDetailListEntity data);
}
