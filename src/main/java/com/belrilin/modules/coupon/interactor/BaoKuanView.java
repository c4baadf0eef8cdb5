/*
 * View contract for share data, item detail and a pop list, each with its own entity type. The pop
 * list has a first and a more callback, and detail failures arrive separately as an int code and a
 * message.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;
import com.lorridor.common.base.LoadDataView;

public interface BaoKuanView extends LoadDataView {

    void setShareData(ZoneShareEntity data);

    void setDetail(BaoKuanDetailEntity data);

    void setPopList(PopListEntity data);

    void showEmpty();

    void setMorePopList(PopListEntity data);

    void showDetailError(int code, String msg);
}
