/*
 * Single-method view that receives a CertificateDetailEntity for display, on top of LoadDataView.
 */
package com.belrilin.modules.app.interactor;

import com.belrilin.modules.app.entity.CertificateDetailEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：奖金凭证
 */
public interface CertificateView extends LoadDataView {
    void showCertificateDetail(CertificateDetailEntity entity);
}
