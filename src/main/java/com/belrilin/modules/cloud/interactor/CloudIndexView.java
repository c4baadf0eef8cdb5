/*
 * Callbacks through which configuration, group, rebate and account results reach the implementer,
 * each through its own method, while the no-argument methods report outcomes with no data, such as
 * logout, switching or an empty state.
 */
package com.belrilin.modules.cloud.interactor;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.lorridor.common.base.LoadDataView;

public interface CloudIndexView extends LoadDataView {

    void showInitData(CloudInitEntity data);

    void showGroupList(GroupEntity data);

    void showRebateData(RebateEntity data);

    void showUserInfo(UserLoginInfoEntity data);

    void showNotLogin();

    void showCheckUserInfo(UserLoginInfoEntity data);

    void onLogoutSuccess();

    void showSwitchSuccess();

    void showEmptyState();
}
