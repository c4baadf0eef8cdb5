/*
 * Callback that receives the CountBean returned after an item is added.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.CountBean;
import com.lorridor.common.base.LoadDataView;

public interface ZyCartAddItemView extends LoadDataView {
    void showAddItemCount(CountBean bean);
}
