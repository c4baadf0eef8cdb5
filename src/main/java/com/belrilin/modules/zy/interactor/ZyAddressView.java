/*
 * Default address callbacks: both take a DefAddressBean, so the method called separates set from
 * update.
 */
package com.belrilin.modules.zy.interactor;

import com.velvovan.bean.DefAddressBean;
import com.lorridor.common.base.LoadDataView;

public interface ZyAddressView extends LoadDataView {
    void setDefaultAddress(DefAddressBean bean);

    void updateDefaultAddress(DefAddressBean bean);
}
