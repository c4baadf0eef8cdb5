/*
 * Callback a screen implements to receive a cart count as a CountBean.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.CountBean;
import com.lorridor.common.base.LoadDataView;

public interface ZYCartCountView extends LoadDataView {
    void showCount(CountBean countBean);
}
