/*
 * Adds to LoadDataView one callback for the suggested keyword network response.
 */
package com.belrilin.modules.coupon.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.SearchSuggestKeyWordsResp;

public interface SuggestKeyView extends LoadDataView {

    void setSuggestKeys(SearchSuggestKeyWordsResp data);
}
