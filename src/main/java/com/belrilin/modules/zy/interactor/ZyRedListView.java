/*
 * Callbacks for a ZyRedListEntity list: both take that type, so the method called marks which
 * delivery it is.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.ZyRedListEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyRedListView extends LoadDataView {
    void setZyRedList(ZyRedListEntity zyRedListEntity);
    void setZyRedMoreList(ZyRedListEntity zyRedListEntity);
}
