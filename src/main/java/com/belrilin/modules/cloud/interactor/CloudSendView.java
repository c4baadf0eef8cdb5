/*
 * Callbacks for the sending setup: initial CloudInitEntity data, the group list and its deletion,
 * account checks and info, logout and account switching, each delivered through its own method.
 */
package com.belrilin.modules.cloud.interactor;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.lorridor.common.base.LoadDataView;

public interface CloudSendView extends LoadDataView {

    void sendInitSuccess(CloudInitEntity cloudInitEntity);

    void setGroupList(GroupEntity groupEntity);

    void delGroupSuccess();

    void setCheckUserInfo(UserLoginInfoEntity userLoginInfoEntity);

    void setUserInfo(UserLoginInfoEntity userLoginInfoEntity);

    void logoutSuccess();

    void setSwitchSuccess();
}
