package com.belrilin.modules.cloud.repository;

import com.belrilin.modules.cloud.entity.CloudInitEntity;
import com.belrilin.modules.cloud.entity.GroupEntity;
import com.belrilin.modules.cloud.entity.PublicRebateEntity;
import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.RebateEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.network.bean.cloud.BillResp;
import com.lorridor.network.bean.cloud.GetAmountResp;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Data source for the cloud module, one method per CloudService endpoint. Methods typed
 * Observable<Object> match endpoints that answer with a StatusBody instead of a data payload.
 */
public interface CloudRepository {

    Observable<CloudInitEntity> getCloudConfig();

    Observable<CloudInitEntity> getSendInfo();

    /**
     * The page cursor is passed as a string and goes out under the wp query key.
     */
    Observable<BillResp> getBills(String wp);

    Observable<ChargeOrderBean> payOrder(Map<String, String> params);

    Observable<RebateEntity> getRebateInfo();

    Observable<QrInfoEntity> getLoginQr();

    Observable<GetAmountResp> getChargeList();

    Observable<UserLoginInfoEntity> getUserInfo();

    Observable<Object> deleteGroup(String wxId, String groupId);

    Observable<GroupEntity> getGroupList();

    Observable<Object> logoutWechat(String wxId);

    Observable<Object> switchWechat(Map<String, String> params);

    /**
     * switchState is sent as the switch query parameter, a name Java keeps for itself.
     */
    Observable<Object> switchPublic(int switchState, int isChecked);

    /**
     * switchState is sent as switch, as in switchPublic.
     */
    Observable<Object> switchRebate(int autoCallBack, int switchState, String wxId);

    Observable<PublicRebateEntity> getPublicRebateInfo();

    Observable<Object> savePublicConfig(Map<String, String> params);
}
