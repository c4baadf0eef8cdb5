/*
 * Callbacks for a QR-based login: the QR data, the resulting account information, or an error
 * message string.
 */
package com.belrilin.modules.cloud.interactor;

import com.belrilin.modules.cloud.entity.QrInfoEntity;
import com.belrilin.modules.cloud.entity.UserLoginInfoEntity;
import com.lorridor.common.base.LoadDataView;

public interface CloudLoginView extends LoadDataView {

    void showQrCode(QrInfoEntity qrInfoEntity);

    void showLoginInfo(UserLoginInfoEntity userLoginInfoEntity);

    void showLoginError(String errorMsg);
}
