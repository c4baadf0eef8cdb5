/*
 * Delivery is split into a first-page setter and a more-data setter, and both take
 * CollectListEntity.
 */
package com.belrilin.modules.app.interactor;

import com.belrilin.modules.app.entity.CollectListEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：收藏宝贝
 */
public interface CollectListView extends LoadDataView {
    void setCollectDataView(CollectListEntity entity);

    void setMoreCollectDataView(CollectListEntity entity);
}
