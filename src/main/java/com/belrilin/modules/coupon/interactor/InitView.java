/*
 * Receives the init response, a version tip string and the webview config, and does not extend
 * LoadDataView.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.network.bean.InitResp;

public interface InitView {

    void setInitResult(InitResp data);

    void setVersionTip(String data);

    void setWebviewConfig(WebviewConfigEntity data);

}
