/*
 * Single callback delivering CloudInitEntity, the type returned by getCloudConfig and getSendInfo.
 */
package com.belrilin.modules.cloud.interactor;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.lorridor.common.base.LoadDataView;

public interface IndexView extends LoadDataView {

    void showInitData(CloudInitEntity cloudInitEntity);
}
