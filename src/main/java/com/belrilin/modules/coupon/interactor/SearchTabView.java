/*
 * Adds to LoadDataView one callback that receives the search tab entity.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.SearchTabEntity;
import com.lorridor.common.base.LoadDataView;

public interface SearchTabView extends LoadDataView {

    void setTabs(SearchTabEntity tabs);
}
