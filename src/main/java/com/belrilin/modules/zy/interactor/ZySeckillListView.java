/*
 * Callbacks for a FlashSaleListEntity list: both methods share that type, so the method called
 * separates the two cases.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.FlashSaleListEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZySeckillListView extends LoadDataView {
    void setSeckillList(FlashSaleListEntity flashSaleListEntity);
    void addSeckillList(FlashSaleListEntity flashSaleListEntity);
}
